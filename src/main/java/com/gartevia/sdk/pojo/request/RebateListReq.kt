/*
 * Request body for one page of rebates of a given rebate_type.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * Because rebateType follows defaulted parameters, callers pass it by name to keep those defaults.
 */
data class RebateListReq(
    var page: Int,
    val limit: Int = 10,
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("rebate_type")
    var rebateType: Int,
)
