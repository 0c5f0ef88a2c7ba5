/*
 * Paged Gson query: page is required, limit defaults to 10.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams

data class VoucherReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    val limit: Int = 10,
    val page: Int,
)
