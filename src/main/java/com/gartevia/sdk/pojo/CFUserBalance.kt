/*
 * Carries the user's gold-coin balance after a change.
 */
package com.gartevia.sdk.pojo

data class CFUserBalance(
    val currency: Int,//变更后的金币余额
)
