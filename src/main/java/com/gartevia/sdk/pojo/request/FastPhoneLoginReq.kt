/*
 * Carries package name, carrier and token for fast phone login; game defaults to the configured
 * game id.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

data class FastPhoneLoginReq(
    @SerializedName("package")
    val pkg: String,
    val carrier: String,
    val token: String,
    val game: String = SdkRuntimeParams.gameConfig.gameId,
)
