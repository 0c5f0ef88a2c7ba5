/*
 * Request body claiming a voucher for the configured game.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * game is read from SdkRuntimeParams each time an instance is constructed.
 */
data class ReceiveVoucherReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("voucher_id")
    val voucherId: String,
)
