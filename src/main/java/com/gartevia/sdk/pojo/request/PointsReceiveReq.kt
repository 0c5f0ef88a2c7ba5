/*
 * Request body for claiming a task's points, identified by task id, type and sub-type.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * game defaults to gameConfig.gameId, read at construction unless passed explicitly.
 */
data class PointsReceiveReq  (
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("task_id") val taskId: Int,
    @SerializedName("task_type") val taskType: Int,
    @SerializedName("task_sub_type") val taskSubType: Int
)
