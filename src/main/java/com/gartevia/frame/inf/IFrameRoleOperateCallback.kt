package com.gartevia.frame.inf

/**
 * 用户角色升级和创建角色回调
 *
 */
interface IFrameRoleOperateCallback {

    /**
     * 角色创建成功后调用
     */
    fun onCreate()

    /**
     * 角色升级后调用
     *
     */
    fun onLevelUp()

}
