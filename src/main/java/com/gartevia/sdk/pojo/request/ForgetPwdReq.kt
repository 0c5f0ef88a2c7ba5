/*
 * Request body whose Gson keys for smsCode and phoneType are sms_code and phone_type; the other
 * fields keep their own names.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class ForgetPwdReq(
    val phone: String,
    val passwd: String,
    val account: String,
    @SerializedName("sms_code")
    val smsCode: String,
    @SerializedName("phone_type")
    val phoneType: Int
)
