/*
 * Request body filled entirely from defaults: game and platform come from
 * SdkRuntimeParams.gameConfig and device_id from CFDeviceUtil, each read at construction.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * Passing deviceId explicitly skips the gameMainActivity!! lookup, which otherwise throws if the
 * activity is unset.
 */
data class GBoxUserInfoReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    val platform: String = SdkRuntimeParams.gameConfig.platform,
    @SerializedName("device_id")
    val deviceId: String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!)
)
