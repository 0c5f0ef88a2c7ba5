/*
 * Result of a phone-binding call: a numeric code and message.
 */
package com.gartevia.sdk.pojo.request

/**
 * Kotlin callers that omit code get 0.
 */
data class BindTelRes(
    val code:Int=0,
    val msg:String
)
