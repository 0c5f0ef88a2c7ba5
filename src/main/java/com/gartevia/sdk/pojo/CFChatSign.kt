/*
 * Chat credentials parsed by Gson; the JSON key user_sig maps to userSign, and both group chat ids
 * arrive as strings.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFChatSign(
    @SerializedName("user_sig")
    val userSign: String,
    @SerializedName("app_id")
    val appId: Int,
    @SerializedName("key")
    val key: String,
    @SerializedName("game_group_chat_id")
    val gameGroupChatId: String,
    @SerializedName("family_group_chat_id")
    val familyGroupChatId: String
)
