package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * 获取积分墙积分
 */
data class CFPointsInfoReq(
    val game:String = SdkRuntimeParams.gameConfig.gameId,

    @SerializedName("device_id")
    val deviceId:String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),


    @SerializedName("ad_channel_id")
    val adChannelId:String = SdkRuntimeParams.gameConfig.adChannelId,
)
