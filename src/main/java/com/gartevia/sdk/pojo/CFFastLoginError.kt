/*
 * Carries fast-login failure details: inner code and description, message, number, telecom.
 */
package com.gartevia.sdk.pojo

data class CFFastLoginError(
    val innerCode: Int,
    val innerDesc: String,
    val message: String,
    val number: String,
    val telecom: String
)
