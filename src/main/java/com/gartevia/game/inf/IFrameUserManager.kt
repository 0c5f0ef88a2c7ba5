/*
 * Declares the account operations a channel implements. A listener is registered through
 * setUserListener. Login, logout, account, role, server, event-log and download actions take a
 * nullable Activity and most take a Bundle of parameters. Role creation and upgrade also take an
 * IFrameRoleOperateCallback. isHasUserCenter and isSupportChangeAccount report whether the user
 * centre and account switching are supported.
 */
package com.gartevia.game.inf

import android.app.Activity
import android.os.Bundle
import com.gartevia.frame.inf.IFrameRoleOperateCallback

interface IFrameUserManager {

    fun setUserListener(listener: IFrameUserListener?)
    fun isHasUserCenter(): Boolean
    fun isSupportChangeAccount(): Boolean
    fun showFloatMenu(activity: Activity?)
    fun hideFloatMenu(activity: Activity?)
    fun login(activity: Activity?, param: Bundle?)
    fun logout(activity: Activity?, param: Bundle?)
    fun gateReport(activity: Activity?, bundle: Bundle?)
    fun userCenter(activity: Activity?)
    fun changeAccount(activity: Activity?, param: Bundle?)
    fun openCustomService(activity: Activity?)
    fun roleCreate(activity: Activity?, param: Bundle?, roleOptCallBackInf: IFrameRoleOperateCallback?)
    fun roleUpgrade(
        activity: Activity?,
        bundle: Bundle?,
        roleOptCallBackInf: IFrameRoleOperateCallback?
    )
    fun initServer(activity: Activity?, param: Bundle?)
    fun logoutServer(activity: Activity?)
    fun upEventLog(activity: Activity?, bundle: Bundle?)
    fun downloadApk(activity: Activity?, url: String?)

    fun upRoleVipLevel(activity: Activity?, bundle: Bundle?)

}
