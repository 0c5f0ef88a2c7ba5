/*
 * Gson payload naming the game, platform, ad channels and user, each defaulting to the current
 * SdkRuntimeParams values.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * uid is copied from loginUser when the object is constructed, not when it is serialized.
 */
data class VipReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    val platform: String = SdkRuntimeParams.gameConfig.platform,
    @SerializedName("ad_channel_id") val adChannelId: String = SdkRuntimeParams.gameConfig.adChannelId,
    @SerializedName("ad_channel_child_id") val adChannelChildId: String = SdkRuntimeParams.gameConfig.adChannelChildId,
    val uid: String = SdkRuntimeParams.loginUser.uid
)
