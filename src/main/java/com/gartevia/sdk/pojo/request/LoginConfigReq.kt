package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

/**
 * @description: 登录配置信息请求参数
 */
data class LoginConfigReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId, //项目id
)
