/*
 * Holds an SMS code and new password, named sms_code and passwd in Gson JSON.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class ResetPwdByTelReq(
    @SerializedName("sms_code") val smsCode: String,
    @SerializedName("passwd") val password: String
)
