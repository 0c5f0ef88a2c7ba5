/*
 * Declares account, role, reporting, chat and menu operations matching those of
 * SGGameProxyBaseInf, but with Bundle parameters where that interface uses HashMaps; reportOther
 * alone keeps a HashMap.
 */
package com.pelritec.game.interf;

import android.app.Activity;
import android.os.Bundle;

import com.pelritec.game.utils.SGReportType;

import java.util.HashMap;

public interface SGUserManagerInf {
    void changeAccount(Activity activity, Bundle params);

    void downloadApk(Activity activity, String url);

    void gateReport(Activity activity, Bundle params);

    void hideFloatMenu(Activity activity);

    void initServer(Activity activity, Bundle params);

    /**
     * userCenter here returns nothing, so this method answers whether a user center exists.
     */
    boolean isHasUserCenter();

    boolean isSupportChangeAccount();

    void login(Activity activity, Bundle params);

    void logout(Activity activity, Bundle params);

    void logoutServer(Activity activity);

    void openZcChat(Activity activity);

    int postZCUnReadMessage(Activity activity);

    void reportOther(Activity activity, HashMap<String, Object> params, SGReportType reportType);

    void roleCreate(Activity activity, Bundle roleInfo, SGRoleOptCallBackInf callback);

    void roleUpgrade(Activity activity, Bundle roleInfo, SGRoleOptCallBackInf callback);

    /**
     * Has no counterpart in SGGameProxyBaseInf; SGReportMethodInf.onSetUID takes the same single
     * String.
     */
    void setUid(String uid);

    void setUserListener(Activity activity, SGUserListenerInf listener);

    void showFloatMenu(Activity activity);

    void showRefundPage(Activity activity, SGRefundCallBackInf callback);

    void upEventLog(Activity activity, Bundle params);

    void upRoleVipLevel(Activity activity, Bundle params);

    void userCenter(Activity activity);
}
