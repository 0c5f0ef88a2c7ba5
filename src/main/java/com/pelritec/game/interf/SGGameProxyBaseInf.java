/*
 * Combines the activity callbacks of SGActivityStubInf with the game-facing SDK calls for account,
 * role, payment, reporting, float menu and chat. Parameter maps here are HashMap<String, Object>,
 * where SGUserManagerInf takes a Bundle for the matching calls. Results return through the
 * callback interfaces passed in.
 */
package com.pelritec.game.interf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pelritec.game.utils.SGReportType;

import java.util.HashMap;

public interface SGGameProxyBaseInf extends SGActivityStubInf {
    @Override
    void applicationDestroy(Activity activity);

    @Override
    void applicationInit(Activity activity);

    void changeAccount(Activity activity, Bundle params);

    /**
     * This method is named createRole here but roleCreate in SGUserManagerInf, which also takes a
     * Bundle, so a bridge between the two must map both the name and the map type.
     */
    void createRole(Activity activity, HashMap<String, Object> roleInfo, SGRoleOptCallBackInf callback);

    void downloadApk(Activity activity, String url);

    void exit(Activity activity, SGExitCallbackInf callback);

    void gateReport(Activity activity, HashMap<String, Object> params);

    void hideFloatMenu(Activity activity);

    void initServer(Activity activity, HashMap<String, Object> params);

    /**
     * Takes an Activity and params here, while SGUserManagerInf.isSupportChangeAccount takes none.
     */
    boolean isSupportChangeAccount(Activity activity, Bundle params);

    void login(Activity activity, Bundle params);

    void logout(Activity activity, Bundle params);

    void logoutServer(Activity activity);

    @Override
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    @Override
    void onBackPressed(Activity activity);

    @Override
    void onConfigurationChanged(Activity activity, Configuration newConfig);

    @Override
    void onCreate(Activity activity);

    @Override
    void onDestroy(Activity activity);

    @Override
    void onLowMemory(Activity activity);

    @Override
    void onNewIntent(Activity activity, Intent intent);

    @Override
    void onPause(Activity activity);

    @Override
    void onPostCreate(Activity activity, Bundle savedInstanceState);

    @Override
    void onPostResume(Activity activity);

    @Override
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    @Override
    void onRestart(Activity activity);

    @Override
    void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);

    @Override
    void onResume(Activity activity);

    @Override
    void onSaveInstanceState(Activity activity, Bundle outState);

    @Override
    void onStart(Activity activity);

    @Override
    void onStop(Activity activity);

    @Override
    void onTrimMemory(Activity activity, int level);

    @Override
    void onUserInteraction(Activity activity);

    @Override
    void onUserLeaveHint(Activity activity);

    @Override
    void onWindowFocusChanged(Activity activity, boolean hasFocus);

    void openZCChat(Activity activity);

    /**
     * Every order detail is passed as its own argument rather than as a map entry. The method
     * returns nothing, so the outcome arrives only through callback.
     */
    void payFixed(Activity activity, String goodsId, String goodsName, String goodsDesc, int amount, int quantity, String thirdOrderId, String payExt, boolean sandbox, SGPayCallBackInf callback);

    int postZCUnReadMessage(Activity activity);

    void reportOther(Activity activity, HashMap<String, Object> params, SGReportType reportType);

    void setUserListener(Activity activity, SGUserListenerInf listener);

    void showFloatMenu(Activity activity);

    void showRefundPage(Activity activity, SGRefundCallBackInf callback);

    void upEventLog(Activity activity, HashMap<String, Object> params);

    void upRoleVipLevel(Activity activity, HashMap<String, Object> params);

    void upgradeRole(Activity activity, HashMap<String, Object> roleInfo, SGRoleOptCallBackInf callback);

    /**
     * Returns a boolean, while SGUserManagerInf.userCenter is void and leaves availability to
     * isHasUserCenter.
     */
    boolean userCenter(Activity activity);
}
