/*
 * Request naming the group chat to open, sent under the group_id key.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class OpenGroupChatReq(
    @SerializedName("group_id")
    val groupId: String,
)
