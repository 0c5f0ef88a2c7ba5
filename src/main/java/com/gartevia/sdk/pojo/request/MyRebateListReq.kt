/*
 * Request for one page of rebate records filtered by delivery status, defaulting to ten rows and
 * the configured game id.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

data class MyRebateListReq(
    var page: Int,
    val limit: Int = 10,
    val game: String = SdkRuntimeParams.gameConfig.gameId,

    @SerializedName("deliver_status")
    var deliverStatus: Int,
)
