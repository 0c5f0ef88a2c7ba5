/*
 * Request for a page of the logged-in user's orders; game, guid and platform default to
 * SdkRuntimeParams values read at construction.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

data class OrderListReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    val guid: String = SdkRuntimeParams.loginUser.guid,
    val limit: Int = 10,
    var page: Int,
    val platform: String = SdkRuntimeParams.gameConfig.platform,
)
