/*
 * Every lifecycle hook is an empty method, so subclasses override only the ones they need and the
 * rest do nothing. sdkCallBack is protected and is assigned nowhere here, so a subclass or code in
 * this package must set it.
 */
package com.pelritec.sdk;

import android.app.Activity;
import android.content.Intent;

import com.pelritec.sdk.interfaces.IPelriTecCallBack;

/** Base of PelriTecGameSDK: the game's callback and the activity lifecycle hooks. */
public abstract class PelriTecGameCommon {
    protected IPelriTecCallBack sdkCallBack;

    public void onCreate(Activity activity) {
    }

    public void onStart(Activity activity) {
    }

    public void onResume(Activity activity) {
    }

    public void onPause(Activity activity) {
    }

    public void onStop(Activity activity) {
    }

    public void onRestart(Activity activity) {
    }

    public void onDestroy(Activity activity) {
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
