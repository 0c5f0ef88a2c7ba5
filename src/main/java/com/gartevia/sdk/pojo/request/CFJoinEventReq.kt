package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * 参与活动
 */
data class CFJoinEventReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("task_id")
    val taskId: Int,
)
