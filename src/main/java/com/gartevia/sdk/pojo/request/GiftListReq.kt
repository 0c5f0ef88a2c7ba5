/*
 * Paged gift-list query: the game id comes from SdkRuntimeParams when the object is constructed,
 * and the page size defaults to 10.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

data class GiftListReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    var page: Int,
    val limit: Int = 10,
    @SerializedName("gift_type")
    var giftType: Int,
)
