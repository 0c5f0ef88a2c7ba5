/*
 * Collects the lifecycle callbacks and game events a reporter receives: role creation, level,
 * successful payment and user id. IChannelPlugin.getReportMethod returns this type, and
 * SGConst.OTHER_REPORT_METHOD holds one.
 */
package com.pelritec.game.interf;

import android.app.Activity;
import android.content.Intent;

import com.pelritec.game.model.SGPayParam;
import com.pelritec.game.utils.SGReportType;
import com.pelritec.sdk.model.PelriTecRoleParam;

import java.util.HashMap;

public interface SGReportMethodInf {
    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onCreate(Activity activity);

    void onCreateRole(PelriTecRoleParam roleParam);

    void onDestroy(Activity activity);

    void onInitWithConfig(Activity activity);

    void onLevel(int level);

    void onPause(Activity activity);

    void onPaySuccess(SGPayParam payParam);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onSetUID(String uid);

    void onStart(Activity activity);

    void onStop(Activity activity);

    /**
     * Has the same signature as SGGameProxyBaseInf.reportOther, so a proxy can pass its arguments
     * straight through.
     */
    void reportOther(Activity activity, HashMap<String, Object> params, SGReportType reportType);
}
