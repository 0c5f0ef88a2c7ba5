/*
 * Declares hooks the game calls for server entry and exit, role creation, level and VIP changes,
 * gate progress and event logging. Every method except logoutServer takes a HashMap<String, Any>
 * of parameters. createRole and roleLeveUp are the only methods that also take an
 * IFrameRoleOperateCallback, whose onCreate and onLevelUp correspond to them.
 */
package com.gartevia.frame.inf

import android.app.Activity

interface IFrameEventProxy {

    /**
     * 游戏服 进游戏服 初始化服务器
     */
    fun initServer(activity: Activity, params: HashMap<String, Any>)

    /**
     * 游戏注销 or 切换角色 服务
     */
    fun logoutServer(activity: Activity)

    /**
     * 创建角色
     */
    fun createRole(
        activity: Activity,
        params: HashMap<String, Any>,
        callback: IFrameRoleOperateCallback
    )

    /**
     * update用户的游戏 角色、服务器数据，
     * 当用户在 游戏服中的角色 升级时调用
     */
    fun roleLeveUp(
        activity: Activity,
        params: HashMap<String, Any>,
        callback: IFrameRoleOperateCallback
    )

    /**
     * 角色VIP等级升级
     */
    fun roleVipLevelUp(activity: Activity, params: HashMap<String, Any>)

    /**
     * 角色当前闯关
     */
    fun gateReport(activity: Activity, params: HashMap<String, Any>,)

    /**
     * 事件打点
     *
     */
    fun eventLogReport(activity: Activity, params: HashMap<String, Any>)

}
