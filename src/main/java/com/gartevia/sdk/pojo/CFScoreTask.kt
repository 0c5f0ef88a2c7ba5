/*
 * Task entry whose fields map to snake_case JSON keys, holding its threshold, reward points and
 * receive flag.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * Progress is compared against threshold by whatever reads it, and isReceive stays mutable after
 * parsing.
 */
data class CFScoreTask(//任务
    @SerializedName("task_id")
    val taskId: Int,
    @SerializedName("task_type")
    val taskType: Int,
    @SerializedName("task_sub_type")
    val taskSubType: Int,
    @SerializedName("task_name")
    val taskName: String,
    val threshold: Int,
    @SerializedName("other_config")
    val otherConfig: String,
    val points: Int,
    val guide: String,///用户指南
    val progress: Int,
    @SerializedName("is_receive")
    var isReceive: Boolean,
)
