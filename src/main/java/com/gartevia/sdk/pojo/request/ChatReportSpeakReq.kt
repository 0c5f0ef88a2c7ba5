package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

/**
 * 举报群聊发言
 */
data class ChatReportSpeakReq(
    val type: Int,
    val speak: String,
    val explain: String,
    @SerializedName("reported_guid")
    val reportedGuid: String,
    @SerializedName("group_type")
    val groupType: Int,
    @SerializedName("group_id")
    val groupId: String,
)
