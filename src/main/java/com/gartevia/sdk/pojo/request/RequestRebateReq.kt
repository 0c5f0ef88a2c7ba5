/*
 * Request body for claiming a rebate, stamped with the game plus the current server and role from
 * SdkRuntimeParams.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * Server and role defaults are read at construction, so an instance keeps the role that was
 * current when built.
 */
data class RequestRebateReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("rebate_id")
    val rebateId: String,
    @SerializedName("server_id")
    val serverId: String = SdkRuntimeParams.gameRoleParam.serverId,
    @SerializedName("server_name")
    val serverName: String = SdkRuntimeParams.gameRoleParam.serverName,
    @SerializedName("role_id")
    val roleId: String = SdkRuntimeParams.gameRoleParam.roleId,
    @SerializedName("role_name")
    val roleName: String = SdkRuntimeParams.gameRoleParam.roleName,
)
