/*
 * Maps the frame's user operations onto CFSdk calls. Login, logout, customer service, float menu
 * and download are forwarded only when their required arguments are non-null. Otherwise the call
 * does nothing. initServer stores role and server data in SdkRuntimeParams for the SDK to read.
 * Login and logout results come back through the listener registered with the wrapper. Several
 * hooks are no-ops or simply acknowledge the callback.
 */
package com.gartevia.game.def

import android.app.Activity
import android.os.Bundle

import com.gartevia.frame.inf.IFrameRoleOperateCallback
import com.gartevia.game.inf.IFrameUserListener
import com.gartevia.game.inf.IFrameUserManager
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFGameRoleParam

class GARTEVIAUserManagerImpl : IFrameUserManager {
    override fun changeAccount(paramActivity: Activity?, param: Bundle?) {
    }

    /**
     * A null activity makes login a silent no-op, so no result ever reaches the user listener.
     */
    override fun login(paramActivity: Activity?, param: Bundle?) {
        paramActivity?.let {
            CFSdk.getInstance().login(paramActivity)
        }
    }

    override fun logout(paramActivity: Activity?, param: Bundle?) {
        paramActivity?.let {
            CFSdk.getInstance().logout(paramActivity)
        }
    }

    /**
     * Missing string keys become empty strings and missing ints become 0. With a null bundle,
     * nothing is written and any earlier role data in SdkRuntimeParams stays.
     */
    override fun initServer(paramActivity: Activity?, param: Bundle?) {
        param?.let {
            val gameRoleParam = CFGameRoleParam()
            gameRoleParam.serverId = it.getString("server_id", "")
            gameRoleParam.serverName = it.getString("server_name", "")
            gameRoleParam.roleId = it.getString("role_id", "")
            gameRoleParam.roleName = it.getString("role_name", "")
            gameRoleParam.gateId = it.getString("gate_id", "")
            gameRoleParam.gateName = it.getString("gate_name", "")
            gameRoleParam.vipLevel = it.getInt("vip_level", 0)
            gameRoleParam.oldVipLevel = it.getInt("old_vip_level", 0)
            gameRoleParam.level = it.getInt("level", 0)
            // Replaces the whole shared role object instead of merging fields, so keys absent from
            // this bundle reset to their defaults.
            SdkRuntimeParams.gameRoleParam = gameRoleParam
        }
    }

    /**
     * Stored on the wrapper singleton, where SDK login and logout events are delivered; a later
     * call replaces the listener.
     */
    override fun setUserListener(listener: IFrameUserListener?) {
        GARTEVIAWrapper.getInstance().setUserListener(listener)
    }

    override fun isSupportChangeAccount(): Boolean {
        return false
    }

    override fun isHasUserCenter(): Boolean {
        return false
    }

    override fun userCenter(paramActivity: Activity?) {
    }

    /**
     * Confirms creation to the caller without contacting the SDK.
     */
    override fun roleCreate(
        paramActivity: Activity?,
        param: Bundle?,
        roleOptCallBackInf: IFrameRoleOperateCallback?
    ) {
        roleOptCallBackInf?.onCreate()
    }

    override fun roleUpgrade(
        paramActivity: Activity?,
        bundle: Bundle?,
        roleOptCallBackInf: IFrameRoleOperateCallback?
    ) {
        // Likewise only acknowledges the level-up; bundle contents are ignored.
        roleOptCallBackInf?.onLevelUp()
    }

    override fun upEventLog(activity: Activity?, param: Bundle?) {
    }

    override fun gateReport(activity: Activity?, param: Bundle?) {
    }

    override fun upRoleVipLevel(activity: Activity?, param: Bundle?) {
    }

    override fun openCustomService(activity: Activity?) {
        activity?.let {
            CFSdk.getInstance().openCustomerService(it)
        }
    }

    override fun showFloatMenu(paramActivity: Activity?) {
        paramActivity?.let {
            CFSdk.getInstance().showFloatMenu(paramActivity)
        }
    }

    override fun hideFloatMenu(paramActivity: Activity?) {
        paramActivity?.let {
            CFSdk.getInstance().hideFloatMenu(paramActivity)
        }
    }

    override fun logoutServer(activity: Activity?) {
    }

    /**
     * Both activity and url must be non-null, otherwise nothing happens.
     */
    override fun downloadApk(activity: Activity?, url: String?) {
        if (activity != null && url != null) {
            CFSdk.getInstance().downloadFile(activity,url)
        }
    }
}
