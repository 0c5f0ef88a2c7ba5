package com.gartevia.sdk.constant

/**
 * <pre>
 *     desc    : 游戏本地存储 key
 * </pre>
 */
object CFStorageKey {

    /**
     * 游戏登陆之后返回给游戏的 [com.gartevia.sdk.pojo.CFUser] 对象的字段 uCenterUserToken 的内容
     */
    const val U_USER_TOKEN = "uCenterUserToken"

    /**
     * 游戏登陆之后返回给游戏的 [com.gartevia.sdk.pojo.CFUser] 对象的字段 appToken 的内容
     */
    const val G_USER_TOKEN = "gBoxUserToken"

    /**
     * 会员等级
     */
    const val FYJ_VIP_LEVEL = "fy_vip_level"

    /**
     * 是否显示云挂机入口标记
     */
    const val SHOW_CLOUD_HOOK_ENTRANCE = "show_cloud_hook_entrance"

}
