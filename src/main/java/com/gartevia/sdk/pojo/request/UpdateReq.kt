/*
 * Builds a Gson-serialized payload describing the game build and device, filling every field from
 * SdkRuntimeParams or CFDeviceUtil unless the caller passes a value.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * Defaults are read each time an instance is constructed; omitting deviceId while gameMainActivity
 * is still null throws NullPointerException through the !! operator.
 */
data class UpdateReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    val platform: String = SdkRuntimeParams.gameConfig.platform,
    val version: String = SdkRuntimeParams.gameConfig.version,
    @SerializedName("device_id") val deviceId: String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),
    @SerializedName("device_type") val deviceType: Int = 1,
    @SerializedName("ad_channel_id") val adChannelId: String = SdkRuntimeParams.gameConfig.adChannelId,
    @SerializedName("ad_channel_child_id") val adChannelChildId: String = SdkRuntimeParams.gameConfig.adChannelChildId
)
