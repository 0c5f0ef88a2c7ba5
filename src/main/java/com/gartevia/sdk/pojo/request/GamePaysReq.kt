/*
 * Request body whose defaults capture the SdkRuntimeParams game id, platform, ad channel ids,
 * device id and logged-in uid when each instance is created, so later changes to those params
 * don't alter it. Gson writes the camelCase fields under snake_case keys.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * orderAmount defaults to 0 but, like uid, may be null; a default Gson instance omits null fields,
 * so a null value leaves its key out of the JSON.
 */
data class GamePaysReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    val platform: String = SdkRuntimeParams.gameConfig.platform,
    @SerializedName("ad_channel_id")
    val adChannelId: String = SdkRuntimeParams.gameConfig.adChannelId,
    @SerializedName("ad_channel_child_id")
    val adChannelChildId: String = SdkRuntimeParams.gameConfig.adChannelChildId,
    @SerializedName("device_id")
    val deviceId: String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),
    @SerializedName("order_amount")
    val orderAmount: Int? = 0,
    val uid: String? = SdkRuntimeParams.loginUser.uid
)
