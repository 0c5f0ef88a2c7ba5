/*
 * Pairs a group id with a speak count, serialized as group_id and speak_num.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class GroupChatSpeakReq(
    @SerializedName("group_id")
    val groupId: String,
    @SerializedName("speak_num")
    val speakNum: Int,
)
