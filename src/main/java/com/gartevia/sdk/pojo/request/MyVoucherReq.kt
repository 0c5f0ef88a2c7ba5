/*
 * Request for a page of vouchers for the configured game, with query_type choosing which vouchers
 * are listed.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

data class MyVoucherReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,

    var page: Int,
    val limit: Int = 10,

    @SerializedName("query_type")
    var queryType: Int,
)
