/*
 * Request pairing a phone number with a code for binding.
 */
package com.gartevia.sdk.pojo.request

data class BindTelReq(
    val phone:String,
    val code:String,
)
