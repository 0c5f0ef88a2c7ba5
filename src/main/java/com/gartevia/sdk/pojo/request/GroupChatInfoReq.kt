/*
 * Sends the game id, read from SdkRuntimeParams at each construction.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

data class GroupChatInfoReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId
)
