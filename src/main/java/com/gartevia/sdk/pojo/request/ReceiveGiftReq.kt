/*
 * Request body claiming a gift for the configured game.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * giftId follows a defaulted parameter, so it is passed by name.
 */
data class ReceiveGiftReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("gift_id")
    val giftId: String,

    )
