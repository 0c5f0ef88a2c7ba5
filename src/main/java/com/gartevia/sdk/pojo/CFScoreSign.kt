/*
 * Sign-in record giving the month and day, whether signed in, and the score.
 */
package com.gartevia.sdk.pojo

data class CFScoreSign(//签到
    val mouth: Int,
    val day: Int,
    val signIn: Boolean,
    val score: Int
)
