package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

/**
 * @description: 用户未读消息标记
 */
data class MsgDotReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId, //项目id
)
