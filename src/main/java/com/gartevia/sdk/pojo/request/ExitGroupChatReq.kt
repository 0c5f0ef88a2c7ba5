package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

/**
 * 退出聊天
 */
data class ExitGroupChatReq(
    @SerializedName("group_type")
    val groupType: Int,
)
