/*
 * Implements the game's user operations over PelriTecGameSDK. Login, logout, float menu, APK
 * download and chat calls pass straight to the SDK, role create and upgrade report success at
 * once, and most others are empty. Account switching is split across calls. changeAccount records
 * a flag and the activity, then logs out. When the SDK's LOGOUT_SUC event reaches onCXEvent, the
 * flag is cleared and login starts on the stored activity. The event arrives only while
 * PELRITECActivityStubImpl has this singleton registered. userListener is a static field that
 * SdkInitializer reads to report login and logout results.
 */
package com.pelritec.game.pelritec;

import android.app.Activity;
import android.os.Bundle;

import com.pelritec.game.interf.SGRefundCallBackInf;
import com.pelritec.game.interf.SGRoleOptCallBackInf;
import com.pelritec.game.interf.SGUserListenerInf;
import com.pelritec.game.interf.SGUserManagerInf;
import com.pelritec.game.model.SGConst;
import com.pelritec.game.model.SGResult;
import com.pelritec.game.utils.SGReportType;
import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.utils.event.ICXEventListener;

import java.util.HashMap;

/**
 * Adapter from the SG user interface to PelriTecGameSDK. It also listens for SDK logout events to
 * finish an account switch.
 */
public class PELRITECUserManagerImpl implements SGUserManagerInf, ICXEventListener {
    /**
     * True from changeAccount until the next LOGOUT_SUC event; lets onCXEvent tell a switch-driven
     * logout from a plain logout, which must not log back in.
     */
    private boolean switchAccount = false;

    /**
     * Activity saved by changeAccount for the relogin in onCXEvent; the reference stays held after
     * the switch ends.
     */
    private Activity currentAct;

    @Override
    public void login(Activity gameActivity, Bundle bundle) {
        PelriTecGameSDK.getInstance().login(gameActivity);
    }

    @Override
    public void logout(Activity gameActivity, Bundle bundle) {
        PelriTecGameSDK.getInstance().logout(gameActivity);
    }

    @Override
    public void changeAccount(Activity gameActivity, Bundle bundle) {
        switchAccount = true;
        currentAct = gameActivity;
        // The flag and activity are set before logout so they are already in place when the logout
        // event is handled.
        PelriTecGameSDK.getInstance().logout(gameActivity);
    }

    @Override
    public void upEventLog(Activity gameActivity, Bundle bundle) {
    }

    @Override
    public void initServer(Activity gameActivity, Bundle bundle) {

    }

    @Override
    public void logoutServer(Activity gameActivity) {

    }

    @Override
    public void roleCreate(Activity gameActivity, Bundle bundle, SGRoleOptCallBackInf createRoleCallback) {
        if (createRoleCallback != null) {
            createRoleCallback.onCreate(SGResult.withCode(SGConst.CODE_SUCC));
        }
    }

    @Override
    public void roleUpgrade(Activity gameActivity, Bundle bundle, SGRoleOptCallBackInf roleUpgradeCallback) {
        if (roleUpgradeCallback != null) {
            roleUpgradeCallback.onUpgrade(SGResult.withCode(SGConst.CODE_SUCC));
        }
    }

    @Override
    public void upRoleVipLevel(Activity gameActivity, Bundle bundle) {

    }

    @Override
    public void gateReport(Activity gameActivity, Bundle bundle) {
    }

    @Override
    public void userCenter(Activity gameActivity) {

    }

    @Override
    public boolean isHasUserCenter() {
        return false;
    }

    /**
     * Returns true because changeAccount supports switching through a logout followed by a new
     * login.
     */
    @Override
    public boolean isSupportChangeAccount() {
        return true;
    }

    @Override
    public void setUserListener(Activity gameActivity, SGUserListenerInf userListenerInf) {
        userListener = userListenerInf;
    }

    @Override
    public void showFloatMenu(Activity gameActivity) {
        PelriTecGameSDK.getInstance().showFloat(gameActivity);
    }

    @Override
    public void hideFloatMenu(Activity gameActivity) {
        PelriTecGameSDK.getInstance().hideFloat(gameActivity);
    }

    @Override
    public void setUid(String uid) {

    }

    @Override
    public void showRefundPage(Activity gameActivity, SGRefundCallBackInf callback) {

    }

    @Override
    public void reportOther(Activity gameActivity, HashMap<String, Object> paramsMap, SGReportType reportType) {
    }

    @Override
    public void downloadApk(Activity activity, String url) {
        PelriTecGameSDK.getInstance().realDowloadApk(activity, url);
    }

    @Override
    public void openZcChat(Activity context) {
        PelriTecGameSDK.getInstance().openZcChat(context);
    }

    @Override
    public int postZCUnReadMessage(Activity context) {
       return PelriTecGameSDK.getInstance().postZCUnReadMessage(context);
    }

    /**
     * Static so the SDK callback in SdkInitializer can reach it without an instance.
     * setUserListener must run before any login or logout result arrives, because that callback
     * calls it directly.
     */
    static SGUserListenerInf userListener;

    public static PELRITECUserManagerImpl getInstance() {
        return UserManagerHolder.instance;
    }
    private static final class UserManagerHolder {
        private static final PELRITECUserManagerImpl instance = new PELRITECUserManagerImpl();
    }
    private PELRITECUserManagerImpl() {

    }

    // After a logout triggered by changeAccount, start a new login
    @Override
    public void onCXEvent(String eventName, int arg1, int arg2, Object var) {
        if (LOGOUT_SUC.equals(eventName)) {
            if (switchAccount) {
                // Cleared before calling login so a later logout, whatever starts it, does not
                // trigger another login.
                switchAccount = false;
                PelriTecGameSDK.getInstance().login(currentAct);
            }
        }
    }
    /**
     * Must match the event name used to register and unregister in PELRITECActivityStubImpl.
     */
    public static final String LOGOUT_SUC = "logoutSuc";
}
