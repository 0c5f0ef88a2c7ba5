/*
 * Request body naming a server_id, with game defaulting to the configured gameId.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

data class PubBindRoleReq  (
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("server_id") val serverId: Int
)
