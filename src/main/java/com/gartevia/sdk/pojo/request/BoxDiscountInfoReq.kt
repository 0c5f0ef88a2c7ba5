/*
 * Request carrying only the game id, defaulted from SdkRuntimeParams' game config.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

data class BoxDiscountInfoReq(
        val game: String = SdkRuntimeParams.gameConfig.gameId
)
