/*
 * Request body carrying only the game id, defaulting to gameConfig.gameId.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

data class PubRoleReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId
)
