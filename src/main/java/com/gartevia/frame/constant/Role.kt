/*
 * Defines nine string key constants for a role's server, identity, level, current and previous VIP
 * level, and gate. Each constant's value is its name without the KEY_ prefix, lowercased, for
 * example KEY_OLD_VIP_LEVEL holds "old_vip_level".
 */
package com.gartevia.frame.constant

/**
 * 初始化所需的角色信息
 */
object Role {

    const val KEY_SERVER_ID = "server_id"           //服务器id
    const val KEY_SERVER_NAME = "server_name"       //服务器名字
    const val KEY_ROLE_ID = "role_id"               //用户在该游戏服的id
    const val KEY_ROLE_NAME = "role_name"           //用户在该游戏服的名字
    const val KEY_LEVEL = "level"                   //用户在该游戏服的等级
    const val KEY_VIP_LEVEL = "vip_level"           //用户在该游戏服的VIP等级
    const val KEY_OLD_VIP_LEVEL = "old_vip_level"   //用户在该游戏服之前的VIP等级
    const val KEY_GATE_ID = "gate_id"           //角色关卡id
    const val KEY_GATE_NAME = "gate_name"       //角色关卡名称
}
