/*
 * Holds an invited friend's nickname and creation time from snake_case JSON.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFInviteFriend(
    @SerializedName("nick_name")
    val nickname: String,
    @SerializedName("create_time")
    val createTime: Long
)
