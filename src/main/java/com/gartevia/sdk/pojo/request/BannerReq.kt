/*
 * Request body for banner data whose fields all default from SdkRuntimeParams, so a no-argument
 * call fills every field.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * gameMainActivity must already be set before constructing.
 */
data class BannerReq(
        val game: String = SdkRuntimeParams.gameConfig.gameId,
        @SerializedName("device_id")
        val deviceId:String=CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),
        @SerializedName(value = "ad_channel_id")
    val adChannelId:String=SdkRuntimeParams.gameConfig.adChannelId
)
