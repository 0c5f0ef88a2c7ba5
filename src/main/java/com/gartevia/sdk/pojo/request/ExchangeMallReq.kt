package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

/**
 * 兑换商城
 */
data class ExchangeMallReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
)
