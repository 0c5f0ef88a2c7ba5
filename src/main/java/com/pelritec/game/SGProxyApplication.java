/*
 * Lazily created singleton that lets a host application forward its lifecycle to the SDK without
 * extending SGApplication. It makes the same engine and customer-service calls and installs
 * PelriTecReportAD. Unlike SGApplication, it sets no protocol links and no service name.
 */
package com.pelritec.game;

import android.app.Application;
import android.content.Context;

import com.gartevia.sdk.CFLifeApplication;
import com.pelritec.game.model.SGConst;
import com.pelritec.sdk.PelriTecLife;
import com.pelritec.sdk.interfaces.IPelriTecApplication;

public class SGProxyApplication implements IPelriTecApplication {
    private static volatile SGProxyApplication instance;

    private SGProxyApplication() {
    }

    public static SGProxyApplication getInstance() {
        // Double-checked locking: the first check skips the lock once the instance exists, the
        // second stops two racing threads from both creating one, and volatile makes the finished
        // object visible to other threads.
        if (instance == null) {
            synchronized (SGProxyApplication.class) {
                if (instance == null) {
                    instance = new SGProxyApplication();
                }
            }
        }
        return instance;
    }
    @Override
    public void attachBaseContext(Context base) {
        PelriTecLife.getInstance().onLife().attachBaseContext(base);
        // 长风客服
        CFLifeApplication.getInstance().attachBaseContext(base);
    }

    @Override
    public void onCreate(Application app) {
        PelriTecLife.getInstance().onLife().onCreate(app);
        CFLifeApplication.getInstance().onCreate(app);
        SGConst.OTHER_REPORT_METHOD = PelriTecReportAD.getInstance();
        PelriTecReportAD.getInstance().setReadAMData(true);
    }

}
