/*
 * Forwards each host Activity lifecycle event and activity result to the frame layer's lifecycle
 * handler. For most events this happens after the superclass has handled it; onCreate instead
 * initializes the GARTEVIAWrapper singleton with the Activity.
 */
package com.pelritec.game;

import android.app.Activity;
import android.content.Intent;

import com.gartevia.frame.FrameApiProxy;

public class GARTEVIAActivityStubImpl extends SGActivityStubBase {


    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        GARTEVIAWrapper.getInstance().init(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        FrameApiProxy.getInstance().onLife().onStart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        FrameApiProxy.getInstance().onLife().onResume(activity);
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        FrameApiProxy.getInstance().onLife().onPause(activity);
    }

    @Override
    public void onStop(Activity activity) {
        // Stop and destroy reverse the order, so the frame layer is notified before the superclass
        // runs its teardown.
        FrameApiProxy.getInstance().onLife().onStop(activity);
        super.onStop(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        FrameApiProxy.getInstance().onLife().onRestart(activity);
    }

    @Override
    public void onDestroy(Activity activity) {
        FrameApiProxy.getInstance().onLife().onDestroy(activity);
        super.onDestroy(activity);
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        FrameApiProxy.getInstance().onLife().onActivityResult(activity, requestCode, resultCode, data);
    }
}
