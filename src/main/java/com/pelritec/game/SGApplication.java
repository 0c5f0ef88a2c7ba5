/*
 * Application subclass that wires the engine lifecycle and the customer-service module in at
 * process start. attachBaseContext forwards the base context to both. onCreate sets the three
 * protocol links, starts the engine lifecycle, names the service, starts that module, and installs
 * PelriTecReportAD as the extra report method.
 */
package com.pelritec.game;

import android.app.Application;
import android.content.Context;

import com.gartevia.sdk.CFLifeApplication;
import com.gartevia.sdk.constant.CFServiceConstant;
import com.pelritec.game.model.SGConst;
import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.PelriTecLife;

public class SGApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();

        // Protocol links are assigned before PelriTecLife's onCreate, so they are already set when
        // it runs.
        PelriTecConstant.USER_PROTOCOL_CX = "https://www.studio.example/legal/protocol.html";
        PelriTecConstant.POLICY_PROTOCOL_CX = "https://www.studio.example/legal/privacy.html";
        PelriTecConstant.OTHER_PROTOCOL = "https://www.studio.example/legal/3rd-sdk.html";
        PelriTecLife.getInstance().onLife().onCreate(this);

        // 长风客服
        CFServiceConstant.INSTANCE.setCfServiceName("zhichi");
        CFLifeApplication.getInstance().onCreate(this);
        // SGGameProxy.initWithConfig later calls onInitWithConfig on this report method when it is
        // non-null.
        SGConst.OTHER_REPORT_METHOD = PelriTecReportAD.getInstance();
        PelriTecReportAD.getInstance().setReadAMData(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        PelriTecLife.getInstance().onLife().attachBaseContext(base);
        // 长风客服
        CFLifeApplication.getInstance().attachBaseContext(base);
    }
}
