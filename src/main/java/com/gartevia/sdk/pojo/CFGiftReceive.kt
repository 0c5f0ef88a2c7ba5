/*
 * Carries a gift's id and its code, read from snake_case JSON keys.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFGiftReceive(
    @SerializedName("gift_code")
    val giftCode: String,
    @SerializedName("gift_id")
    val giftId: String
)
