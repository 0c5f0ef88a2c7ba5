/*
 * Holds a player's role, server, gate and VIP data, with Gson mapping each field to a snake_case
 * JSON key except level. Every field defaults to an empty string or zero, so an empty instance can
 * be built.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFGameRoleParam(
    @SerializedName("role_id")
    var roleId: String = "",
    @SerializedName("role_name")
    var roleName: String = "",
    @SerializedName("server_id")
    var serverId: String = "",
    @SerializedName("server_name")
    var serverName: String = "",
    @SerializedName("gate_id")
    var gateId: String = "",
    @SerializedName("gate_name")
    var gateName: String = "",
    @SerializedName("vip_level")
    var vipLevel: Int = 0,
    @SerializedName("old_vip_level")
    var oldVipLevel: Int = 0,
    var level: Int = 0
)
