/*
 * Carries only the game id, read from SdkRuntimeParams at construction.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

data class GiftRebateTypeReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
)
