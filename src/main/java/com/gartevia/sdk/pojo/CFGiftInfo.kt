/*
 * Describes one gift entry, read by Gson from snake_case keys. The raw usage value stays private
 * and is read through the non-null usage property.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFGiftInfo(
    val game: String,
    val icon: String,
    var status: Int,
    @SerializedName("game_name")
    val gameName: String,
    @SerializedName("require_amount")
    val requireAmount: Int,
    @SerializedName("gift_code")
    var giftCode: String,
    @SerializedName("gift_content")
    val giftContent: String,
    @SerializedName("gift_id")
    val giftId: String,
    @SerializedName("gift_name")
    val giftName: String,
    @SerializedName("gift_type")
    val giftType: Int,
    @SerializedName("valid_end_time")
    val validEndTime: Long,
    @SerializedName("usage")
    private var usageResult: String?
) {
    init {
        // A missing usage is stored as an empty string
        if (usageResult == null) {
            this.usageResult = ""
        }
    }

    /**
     * Falls back to an empty string again because Gson can build this class without running init,
     * leaving usageResult null.
     */
    val usage: String
        get() = usageResult ?: ""
}
