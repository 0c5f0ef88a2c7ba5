/*
 * Routes a game's account, role, payment, lifecycle and exit calls to four replaceable
 * implementations: an activity stub, a charger, a user manager and an exit handler. Each starts as
 * a GARTEVIA default and can be swapped through its setter. Role, gate and server-entry calls
 * first write into the shared FrameRuntimeParams.gameRoleParam, then fire a ReportManager report,
 * then pass the same values in a Bundle to the user manager. Login needs two things: initComplete
 * must have reported success, and the update check started in onCreate must finish without a
 * mandatory update. Payment is refused until SdkRuntimeParams marks the user as logged in.
 */
package com.gartevia.frame

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.frame.config.FrameRuntimeParams
import com.gartevia.frame.inf.IFrameAccountProxy
import com.gartevia.frame.inf.IFrameEventProxy
import com.gartevia.frame.inf.IFrameExitListener
import com.gartevia.frame.inf.IFrameInitCallback
import com.gartevia.frame.inf.IFrameLifeProxy
import com.gartevia.frame.inf.IFramePayCallback
import com.gartevia.frame.inf.IFrameRoleOperateCallback
import com.gartevia.frame.pojo.PayParams
import com.gartevia.frame.service.report.ReportManager
import com.gartevia.frame.service.update.UpdateManager
import com.gartevia.game.def.GARTEVIAActSubImpl
import com.gartevia.game.def.GARTEVIAChargerImpl
import com.gartevia.game.def.GARTEVIAExitImpl
import com.gartevia.game.def.GARTEVIAUserManagerImpl
import com.gartevia.game.inf.IFrameActSub
import com.gartevia.game.inf.IFrameCharger
import com.gartevia.game.inf.IFrameExit
import com.gartevia.game.inf.IFrameUserListener
import com.gartevia.game.inf.IFrameUserManager
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFGameRoleParam
import com.gartevia.sdk.pojo.CreateOrder
import com.gartevia.sdk.weight.popup.CFPopupManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class FrameGameEventProxy : IFrameAccountProxy, IFrameLifeProxy, IFrameEventProxy {
    /**
     * Every call to these fields goes through ?., so passing null to a setter turns that group of
     * calls into a silent no-op; isSupportChangeAccount and userCenter then return false.
     */
    private var actSubImpl: IFrameActSub? = GARTEVIAActSubImpl();
    private var chargerImpl: IFrameCharger? = GARTEVIAChargerImpl();
    private var userManagerImpl: IFrameUserManager? = GARTEVIAUserManagerImpl();
    private var exitImpl: IFrameExit? = GARTEVIAExitImpl();

    private var initCallback: IFrameInitCallback? = null;
    /**
     * Gates login. It stays false until initComplete(true) runs while an init callback is
     * registered.
     */
    private var initSuccess = false;

    override fun createRole(activity: Activity, hashMap: HashMap<String, Any>, callback: IFrameRoleOperateCallback) {
        // An empty map returns before any update, report or forwarding, and the callback is never
        // invoked.
        if (hashMap.isEmpty()) {
            return;
        }

        //更新数据
        val gson = Gson();
        // The map goes to JSON and back, so Gson fills a CFGameRoleParam from entries whose keys
        // match its serialized field names.
        val paramsStr = gson.toJson(hashMap);
        val roleParam: CFGameRoleParam = gson.fromJson(paramsStr, object : TypeToken<CFGameRoleParam?>() {}.type);
        // This replaces the shared object as a whole rather than merging, so values from an
        // earlier createRole or initServer are dropped. The report below runs after the
        // replacement.
        FrameRuntimeParams.gameRoleParam = roleParam;
        //数据上报
        ReportManager.getInstance().reportCrateRole(activity);

        // Values are read from the parsed object, not the raw map, so the user manager sees the
        // same values that were stored for reporting.
        val params = Bundle();
        params.putString("server_id", roleParam.serverId);
        params.putString("server_name", roleParam.serverName);
        params.putString("role_id", roleParam.roleId);
        params.putString("role_name", roleParam.roleName);
        params.putString("gate_id", roleParam.gateId);
        params.putString("gate_name", roleParam.gateName);
        params.putInt("vip_level", roleParam.vipLevel);
        params.putInt("old_vip_level", roleParam.oldVipLevel);
        params.putInt("level", roleParam.level);

        if (null != userManagerImpl) {
            userManagerImpl?.roleCreate(activity, params, callback);
        }
    }

    override fun roleLeveUp(activity: Activity, hashMap: HashMap<String, Any>, callback: IFrameRoleOperateCallback) {
        if (hashMap.isEmpty()) {
            return;
        }
        // A missing or non-Int "level" entry makes this cast throw before anything is stored or
        // reported.
        val level = hashMap.get("level") as Int;
        // Unlike createRole, only this one field of the existing shared object changes; the other
        // role fields are kept.
        FrameRuntimeParams.gameRoleParam.level = level;
        ReportManager.getInstance().reportRoleLevelUp(activity);
        val params = Bundle();
        params.putInt("level", level);
        if (null != userManagerImpl) {
            userManagerImpl?.roleUpgrade(activity, params, callback);
        }
    }

    override fun initServer(activity: Activity, hashMap: HashMap<String, Any>) {
        if (hashMap.isEmpty()) {
            return;
        }

        //更新数据
        val gson = Gson();
        val paramsStr = gson.toJson(hashMap);
        val roleParam: CFGameRoleParam = gson.fromJson(paramsStr, object : TypeToken<CFGameRoleParam?>() {}.type);
        FrameRuntimeParams.gameRoleParam = roleParam;
        //数据上报
        ReportManager.getInstance().reportLoginServer(activity);
        // Entering a server fires two reports in order: login-server, then heartbeat.
        ReportManager.getInstance().reportHeartBeat(activity);

        val params = Bundle();
        params.putString("server_id", roleParam.serverId);
        params.putString("server_name", roleParam.serverName);
        params.putString("role_id", roleParam.roleId);
        params.putString("role_name", roleParam.roleName);
        params.putString("gate_id", roleParam.gateId);
        params.putString("gate_name", roleParam.gateName);
        params.putInt("vip_level", roleParam.vipLevel);
        params.putInt("old_vip_level", roleParam.oldVipLevel);
        params.putInt("level", roleParam.level);
        if (null != userManagerImpl) {
            userManagerImpl?.initServer(activity, params);
        }
    }

    override fun logoutServer(activity: Activity) {
        // The report is sent even when no user manager is set.
        ReportManager.getInstance().reportLogoutServer(activity);
        if (null != userManagerImpl) {
            userManagerImpl?.logoutServer(activity);
        }
    }

    override fun roleVipLevelUp(activity: Activity, hashMap: HashMap<String, Any>) {
        if (hashMap.isEmpty()) {
            return;
        }

        // Both VIP keys must be present as Int values, or the casts throw before the shared state
        // changes.
        val oldVipLevel = hashMap.get("old_vip_level") as Int;
        val vipLevel = hashMap.get("vip_level") as Int;
        FrameRuntimeParams.gameRoleParam.oldVipLevel = oldVipLevel;
        FrameRuntimeParams.gameRoleParam.vipLevel = vipLevel;
        ReportManager.getInstance().reportRoleVip(activity);

        val params = Bundle();
        params.putInt("old_vip_level", oldVipLevel);
        params.putInt("vip_level", vipLevel);

        if (null != userManagerImpl) {
            userManagerImpl?.upRoleVipLevel(activity, params);
        }
    }

    override fun gateReport(activity: Activity, hashMap: HashMap<String, Any>) {
        if (hashMap.isEmpty()) {
            return;
        }

        // Both gate entries must be Strings; the shared object is updated only after both casts
        // succeed.
        val gateId = hashMap.get("gate_id") as String;
        val gateName = hashMap.get("gate_name") as String;
        FrameRuntimeParams.gameRoleParam.gateId = gateId;
        FrameRuntimeParams.gameRoleParam.gateName = gateName;
        ReportManager.getInstance().reportRoleGate(activity);

        val params = Bundle();
        params.putString("gate_id", gateId);
        params.putString("gate_name", gateName);

        if (null != userManagerImpl) {
            userManagerImpl?.gateReport(activity, params);
        }
    }

    override fun eventLogReport(activity: Activity, hashMap: HashMap<String, Any>) {
        if (hashMap.isEmpty()) {
            return;
        }

        val eventType = hashMap.get("event_type") as String;
        val eventName = hashMap.get("event_name") as String;
        // "event_params" is expected as an already serialized String, not a nested map. It is
        // passed through unchanged to both the report and the Bundle.
        val eventParams = hashMap.get("event_params") as String;
        ReportManager.getInstance().reportEvent(activity, eventType, eventName, eventParams);

        val params = Bundle();
        params.putString("event_type", eventType);
        params.putString("event_name", eventName);
        params.putString("event_params", eventParams);
        if (null != userManagerImpl) {
            userManagerImpl?.upEventLog(activity, params);
        }
    }

    override fun setUid(uid: String) {
        // The uid is stored right away on the caller's thread; only the popup work below is
        // deferred.
        SdkRuntimeParams.loginUser.uid = uid;

        // Posted to the main looper because the popup calls touch UI and setUid may be called from
        // any thread. Login success is signalled before the popup is hidden.
        Handler(Looper.getMainLooper()).post({
            CFPopupManager.loginSuccess();
            CFPopupManager.hide();
        })
    }

    override fun setUserListener(listener: IFrameUserListener?) {
        if (null != userManagerImpl) {
            userManagerImpl?.setUserListener(listener);
        }
    }

    override fun changeAccount(activity: Activity, params: Bundle) {
        if (null != userManagerImpl) {
            userManagerImpl?.changeAccount(activity, params);
        }
    }

    override fun isSupportChangeAccount(activity: Activity, params: Bundle): Boolean {
        return userManagerImpl?.isSupportChangeAccount() ?: false;
    }

    override fun login(activity: Activity, params: Bundle) {
        // Until initComplete reports success, login only shows a toast and never reaches the user
        // manager.
        if (!initSuccess) {
            CFToast.show(activity, CFResourceUtil.getString(activity, "cf_init_incomplete"));
            return;
        }

        // A worker thread is used because UpdateManager.await blocks until the check started in
        // onCreate finishes; blocking the UI thread there is avoided.
        Thread {
            UpdateManager.await();
            // The decision and the login call run back on the UI thread. params and activity are
            // captured from the original call.
            activity.runOnUiThread {
                if (UpdateManager.noNeedUpdate()) {
                    userManagerImpl?.login(activity, params);
                    return@runOnUiThread;
                }

                // An available but optional update still lets the login go ahead.
                if (UpdateManager.noMandatory()) {
                    // 有更新且是非强制更新
                    userManagerImpl?.login(activity, params);
                    return@runOnUiThread;
                }

                //有更新且是强制跟新则不登录
                println("FrameGameEventProxy.login");
            }
        }.start()
    }

    override fun logout(activity: Activity, params: Bundle) {
        if (null != userManagerImpl) {
            userManagerImpl?.logout(activity, params);
        }
    }

    override fun userCenter(activity: Activity): Boolean {
        return userManagerImpl?.isHasUserCenter() ?: false;
    }

    override fun pay(activity: Activity, createOrder: CreateOrder, callback: IFramePayCallback?) {
        // The login flag lives in SdkRuntimeParams, so setting a uid alone does not unlock
        // payment.
        if(!SdkRuntimeParams.userIsLogin) {
            CFToast.show(activity, CFResourceUtil.getString(activity, "cf_user_not_logged_in"));
            return;
        }
        // The order and the nullable callback travel together to the charger; when chargerImpl is
        // null nothing happens and the callback is never called.
        val params = PayParams(createOrder, callback);
        chargerImpl?.pay(activity, params);
    }

    override fun applicationInit(activity: Activity) {
        actSubImpl?.applicationInit(activity);
    }

    override fun applicationDestroy(activity: Activity) {
        actSubImpl?.applicationDestroy(activity);
    }

    override fun onCreate(activity: Activity) {
        actSubImpl?.onCreate(activity);

        // This starts the update check that login later waits on, so onCreate must run before
        // login can get past UpdateManager.await.
        UpdateManager.checkForUpdate();
    }

    override fun onStart(activity: Activity) {
        actSubImpl?.onStart(activity);
    }

    override fun onStop(activity: Activity) {
        actSubImpl?.onStop(activity);
    }

    override fun onResume(activity: Activity) {
        actSubImpl?.onResume(activity);
    }

    override fun onPause(activity: Activity) {
        actSubImpl?.onPause(activity);
    }

    override fun onRestart(activity: Activity) {
        actSubImpl?.onRestart(activity);
    }

    override fun onDestroy(activity: Activity) {
        actSubImpl?.onDestroy(activity);
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        actSubImpl?.onActivityResult(activity, requestCode, resultCode, data);
    }

    override fun onNewIntent(intent: Intent?) {
        actSubImpl?.onNewIntent(intent);
    }

    override fun onConfigurationChanged(paramActivity: Activity?, newConfig: Configuration) {
        actSubImpl?.onConfigurationChanged(paramActivity, newConfig);
    }

    override fun exit(activity: Activity, callback: IFrameExitListener) {
        // With no exit handler set, the listener is never called.
        exitImpl?.exit(activity, callback);
    }

    override fun showFloatMenu(activity: Activity) {
        userManagerImpl?.showFloatMenu(activity);
    }

    override fun hideFloatMenu(activity: Activity) {
        userManagerImpl?.hideFloatMenu(activity);
    }

    /**
     * Replacing an implementation takes effect for all later calls; calls already in flight, such
     * as a pending login, read the field when they run.
     */
    fun setActivityStub(actSubImpl: IFrameActSub?) {
        this.actSubImpl = actSubImpl;
    }

    fun setCharger(chargerImpl: IFrameCharger?) {
        this.chargerImpl = chargerImpl;
    }

    fun setUserManager(userManagerImpl: IFrameUserManager?) {
        this.userManagerImpl = userManagerImpl;
    }

    fun setExit(exitImpl: IFrameExit?) {
        this.exitImpl = exitImpl;
    }

    fun setInitCallback(initCallback: IFrameInitCallback?) {
        this.initCallback = initCallback;
    }

    /**
     * The result is recorded only when an init callback is registered, so setInitCallback must be
     * called before initComplete or login stays blocked.
     */
    fun initComplete(isSuccess: Boolean, msg: String?) {
        if (null != initCallback) {
            // The flag is set before the callback runs, so a login started from inside
            // onInitComplete already sees the new state.
            initSuccess = isSuccess;
            initCallback?.onInitComplete(isSuccess, msg);
        }
    }
}
