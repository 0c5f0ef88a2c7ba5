// Stands in for Changyou's RampageSDK (customer service page): nothing is opened.
package com.cyou.rampage_android_sdk;

import android.app.Activity;

import com.cyou.rampage_android_sdk.config.RampageUserInfo;

public class RampageSDK {
    public static void start(Activity activity, RampageUserInfo userInfo) {
    }
}
