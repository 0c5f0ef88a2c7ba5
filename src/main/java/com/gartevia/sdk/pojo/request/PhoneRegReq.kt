/*
 * Holds a phone number and password for a phone registration request.
 */
package com.gartevia.sdk.pojo.request

data class PhoneRegReq  (
    val phone: String,
    val passwd: String
)
