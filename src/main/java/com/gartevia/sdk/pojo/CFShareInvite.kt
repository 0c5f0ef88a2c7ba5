/*
 * Holds invite-activity data; Gson maps the snake_case keys onto the open flag, code and
 * invited-user list.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFShareInvite(
    @SerializedName("is_open")
    val isOpen: Boolean,//此活动是否开启
    @SerializedName("invite_code")
    val inviteCode: String,//邀请码
    @SerializedName("invite_user_list")
    val inviteUserList: List<CFInviteFriend>//邀请人信息 如果这里的信息为空 则这个用户没有被邀请
)
