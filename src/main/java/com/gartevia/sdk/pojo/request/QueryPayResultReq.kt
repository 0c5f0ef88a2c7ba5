/*
 * Builds the JSON body for querying a payment result by order_id, taking game, user and device
 * identity from SdkRuntimeParams.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * Defaults are read at construction, so omitting deviceId while gameMainActivity is null makes the
 * !! throw.
 */
data class QueryPayResultReq(
    @SerializedName("order_id")
    val orderId: String,
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    val platform: String = SdkRuntimeParams.gameConfig.platform,
    @SerializedName("user_id")
    val userId: String = SdkRuntimeParams.loginUser.guid,
    @SerializedName("device_id")
    val deviceId: String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),
    val uid: String = SdkRuntimeParams.loginUser.uid
)
