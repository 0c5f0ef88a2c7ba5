/*
 * Channel config parsed by Gson; each status field uses 1 for off and 2 for on, matching the
 * companion constants.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * 渠道配置信息
 *
 */
data class CFChannelConfig(
    val avatar: String,
    @SerializedName("group_chat_status")
    val groupChatStatus: Int,       //社群状态 1关闭 2开启
    @SerializedName("custom_status")
    val customStatus: Int,          //客服状态 1关闭 2开启/
    @SerializedName("pub_status")
    val pubStatus: Int,             //公众号状态 1关闭 2开启
    @SerializedName("points_status")
    val pointsStatus: Int           //积分状态 1关闭 2开启
){
    /**
     * Compare status fields against these constants; any value other than 1 or 2 matches neither
     * the off nor the on constant.
     */
    companion object{
        const val PUB_STATUS_OFF = 1
        const val PUB_STATUS_ON = 2

        const val CUSTOM_STATUS_OFF = 1
        const val CUSTOM_STATUS_ON = 2

        const val GROUP_CHAT_STATUS_OFF = 1
        const val GROUP_CHAT_STATUS_ON = 2

        const val POINTS_STATUS_OFF = 1
        const val POINTS_STATUS_ON = 2
    }
}
