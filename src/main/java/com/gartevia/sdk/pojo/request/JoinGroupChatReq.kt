/*
 * Join request for a group chat: guid defaults to SdkRuntimeParams.loginUser and groupType
 * defaults to 2.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

data class JoinGroupChatReq(
    val guid: String = SdkRuntimeParams.loginUser.guid,
    @SerializedName("group_id")
    val groupId: String,
    @SerializedName("group_type")
    val groupType: Int = 2,
)
