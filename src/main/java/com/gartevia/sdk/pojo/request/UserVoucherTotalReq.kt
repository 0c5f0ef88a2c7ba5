/*
 * Gson payload whose only field defaults to the configured game id.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

data class UserVoucherTotalReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
)
