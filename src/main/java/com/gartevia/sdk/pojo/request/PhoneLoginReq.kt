/*
 * Login request pairing a phone number with its SMS code, sent as sms_code.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class PhoneLoginReq(
    val phone: String,
    @SerializedName("sms_code")
    val smsCode: String
)
