// Stands in for ByteDance's hume channel reader: the APK carries no channel, so none is found.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return null;
    }

    public static String getVersion() {
        return "";
    }
}
