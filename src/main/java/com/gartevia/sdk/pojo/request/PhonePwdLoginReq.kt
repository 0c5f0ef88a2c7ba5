/*
 * Phone-and-password login body; Gson serializes pwd under the JSON key passwd.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class PhonePwdLoginReq  (
    val phone: String,
    @SerializedName("passwd") val pwd: String
)
