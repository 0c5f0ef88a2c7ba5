/*
 * Holds the report config state and sends the config, activation-info and register reports.
 * loadConfig must run first with reporting enabled: it stores the parameter bundle, sets the ad
 * type and requests the config. The server's answer then sets configReady, and the activation
 * report is sent only when it turns true. uploadRegister and PayStatusChecker.reportPayInfo send
 * nothing until then, and each copies the bundle before adding the current uid.
 */
package com.pelritec.sdk.utils.report;

import com.pelritec.sdk.engine.PelriTecConstantHost;
import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecHttpClient;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.payment.BaseCallbacks;

final class ReportConfigLoader {

    // 是否启用上报
    private boolean enabled = false;
    // 上报配置是否已就绪
    private volatile boolean configReady = false;
    // 是否已激活
    private volatile boolean activated = false;

    // 上报配置参数
    private Bundle configBundle = null;

    private Context appContext = null;

    private final ReportEngine engine;
    final PelriTecBaseReportMethod reportMethod;

    ReportConfigLoader(
            ReportEngine engine,
            PelriTecBaseReportMethod reportMethod) {
        this.engine = engine;
        this.reportMethod = reportMethod;
    }

    final boolean isActivated() {
        return activated;
    }

    final boolean isEnabled() {
        return enabled;
    }

    final void markActivated() {
        activated = true;
    }

    final boolean isConfigReady() {
        return configReady;
    }

    final void uploadRegister() {
        if( !configReady ){
            return;
        }
        // Refresh UID before sending register
        Bundle mParam = new Bundle(configBundle);
        mParam.putString("uid", PelriTecConfig.pelriTecUser.getUid());
        new PelriTecHttpClient().getAsync(PelriTecConstantHost.host("https://adv.report-api.example/v1/api/reportRegInfo") , mParam , new ReportActRegCallback(new RegisterInfoCallback(this)));
    }

    static void uploadActInfo(ReportConfigLoader loader) {
        // Called only from onReset after configReady is set, so configBundle already holds
        // loadConfig's parameter bundle.
        Bundle mParam = new Bundle(loader.configBundle);
        new PelriTecHttpClient().getAsync(PelriTecConstantHost.host("https://adv.report-api.example/v1/api/reportActInfo") , mParam , new ReportFlagCallback(new ActInfoCallback(loader)));
    }

    final Bundle getConfigBundle() {
        return configBundle;
    }

    final void setEnabled(boolean flag) {
        this.enabled = flag;
    }

    final void loadConfig(Bundle param) {
        // With reporting disabled nothing is stored, so configReady stays false and later reports
        // are skipped.
        if (!enabled) {
            return;
        }
        // Resolve application context from the current activity
        Context activity = PelriTecConfig.s_Activity;
        // With no current activity appContext stays null, and PayStatusChecker passes it to
        // orderQuery as it is.
        appContext = (activity != null) ? activity.getApplicationContext() : null;
        engine.setAdType(reportMethod.setChannel());
        /* 上报配置信息*/
        configBundle = param;
        reportMethod.skipReportConfig();
        new PelriTecHttpClient().getAsync(PelriTecConstantHost.host("https://adv.report-api.example/v1/api/reportConfig") , param , new ReportTypeCallback(new BaseCallbacks() {
            @Override
            public void onEvent()
            {
                // onEvent marks the config not ready; onReset marks it ready and then sends the
                // activation report, and another loadConfig call can flip the flag again.
                configReady = false;
            }
            @Override
            public void onReset()
            {
                configReady = true;
                uploadActInfo(ReportConfigLoader.this);
            }
        }));
    }

    final Context getAppContext() {
        return appContext;
    }

}
