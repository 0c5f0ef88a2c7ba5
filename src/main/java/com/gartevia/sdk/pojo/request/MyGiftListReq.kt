package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

/**
 * @description: 我的礼包列表请求参数
 */
data class MyGiftListReq(
    var page: Int,
    val limit: Int = 10,
    val game: String = SdkRuntimeParams.gameConfig.gameId, //项目id
)
