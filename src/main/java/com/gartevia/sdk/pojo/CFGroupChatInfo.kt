/*
 * Holds a group chat id, mapped from the JSON key group_id.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFGroupChatInfo(
    @SerializedName("group_id")
    val groupId: String
)
