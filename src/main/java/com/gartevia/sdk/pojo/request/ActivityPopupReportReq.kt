/*
 * Carries a popup report: the caller supplies only the popup id, and the channel and device
 * identifiers default from SdkRuntimeParams.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * Defaults are read on each construction, so gameMainActivity must be non-null by then or the !!
 * throws.
 */
data class ActivityPopupReportReq(
    @SerializedName("ad_channel_id")
    val adChannelId: String = SdkRuntimeParams.gameConfig.adChannelId,
    @SerializedName("ad_channel_child_id")
    val adChannelChildId: String = SdkRuntimeParams.gameConfig.adChannelChildId,
    @SerializedName("device_id")
    val deviceId: String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),
    @SerializedName("pop_up_id")
    val popupId: Int
)
