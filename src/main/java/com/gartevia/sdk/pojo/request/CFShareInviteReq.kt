package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

/**
 * 邀请有礼
 */
data class CFShareInviteReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
)
