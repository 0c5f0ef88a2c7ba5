/*
 * Holds the process-wide OAID string. APP_IDS_UPDATER writes whatever identifier it receives into
 * a volatile field, so getOaid on any thread sees the latest value. Until that callback runs,
 * getOaid returns an empty string; the two lifecycle hooks do nothing.
 */
package com.pelritec.sdk;

import android.app.Application;
import android.content.Context;

import com.pelritec.sdk.interfaces.IPelriTecApplication;
import com.pelritec.sdk.utils.MiitHelper;

public class PelriTecApplication implements IPelriTecApplication {

    private PelriTecApplication() {
    }

    public static PelriTecApplication getInstance() {
        return PelriTecApplicationHolder.INSTANCE;
    }

    private static final class PelriTecApplicationHolder {
        public static final PelriTecApplication INSTANCE = new PelriTecApplication();
    }

    @Override
    public void attachBaseContext(Context base) {
    }

    @Override
    public void onCreate(Application mApplication) {

    }

    private static volatile String oaid = "";
    //异步获取数据的回调
    public static final MiitHelper.AppIdsUpdater APP_IDS_UPDATER = s -> {
        oaid = s;
    };

    public static String getOaid() {
        return oaid;
    }
}
