// Stand-in for the QiYu customer-service SDK (not served): keeps the configuration and user; no chat desk.
package com.qiyukf.unicorn.api;

import android.content.Context;
import android.util.Log;

import com.qiyukf.nimlib.sdk.RequestCallback;

public final class Unicorn {
    private static String appKey;
    private static boolean initialized;
    private static YSFUserInfo userInfo;

    private Unicorn() {
    }

    public static boolean config(Context context, String key, YSFOptions options, UnicornImageLoader loader) {
        appKey = key;
        return true;
    }

    public static void initSdk() {
        initialized = appKey != null;
    }

    public static boolean isInit() {
        return initialized;
    }

    public static void setLocalLanguage(String language, String country) {
    }

    public static void setUserInfo(YSFUserInfo info, RequestCallback<Void> callback) {
        if (!initialized) {
            callback.onFailed(1001);
            return;
        }
        userInfo = info;
        callback.onSuccess(null);
    }

    public static void logout() {
        userInfo = null;
    }

    /**
     * Only logs the title; the real Unicorn opens its chat activity here.
     */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        Log.i("Unicorn", "customer service unavailable: " + title);
    }
}
