// Stands in for Tencent's GCloudVoiceEngine (voice chat): no engine; init is printed.
package com.gcloudsdk.gcloud.voice;

import android.app.Activity;
import android.content.Context;

public class GCloudVoiceEngine {
    private static final GCloudVoiceEngine instance = new GCloudVoiceEngine();

    public static GCloudVoiceEngine getInstance() {
        return instance;
    }

    public void init(Context context, Activity activity) {
        System.out.println("GCloudVoiceEngine init");
    }
}
