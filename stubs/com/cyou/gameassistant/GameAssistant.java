// Stands in for Changyou's GameAssistant (customer service): no service, registration is declined.
package com.cyou.gameassistant;

import android.app.Activity;

import com.cyou.gameassistant.callback.RegisterSDKCallback;

public class GameAssistant {
    private static final GameAssistant instance = new GameAssistant();

    public static GameAssistant getInstance() {
        return instance;
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void open() {
    }

    public void registerSDK(Activity activity, String gameUserId, RegisterSDKCallback callback) {
        callback.registerSuccess(false, 0);
    }

    public void unRegisterSDK(Activity activity) {
    }
}
