/*
 * Request body whose defaults are read from SdkRuntimeParams game config and the device id each
 * time an instance is built, so only channelParam has to be passed.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * A default deviceId needs SdkRuntimeParams.gameMainActivity set first; if it is null, the !!
 * throws NullPointerException during construction.
 */
data class GBoxLoginReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    val platform: String = SdkRuntimeParams.gameConfig.platform,
    @SerializedName("app_id")
    val appId: String = SdkRuntimeParams.gameConfig.appId,
    @SerializedName("channel_param")
    val channelParam: String,
    @SerializedName("device_id")
    val deviceId: String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!)
)
