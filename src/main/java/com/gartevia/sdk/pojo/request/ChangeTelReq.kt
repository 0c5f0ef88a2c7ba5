/*
 * Carries a new phone number, its code, and the old_code for changing phones.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class ChangeTelReq (
    val phone: String,
    @SerializedName("old_code")
    val oldCode: String,
    val code: String,
)
