/*
 * Forwards every application and Activity lifecycle callback the game frame delivers to the
 * handler returned by CFSdk's onLife(), passing the arguments through unchanged. onCreate is the
 * one callback that does more: after the SDK's own onCreate it starts wrapper initialization, so
 * the SDK sees onCreate before initSdk is called.
 */
package com.gartevia.game.def

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration

import com.gartevia.game.inf.IFrameActSub
import com.gartevia.sdk.CFSdk

/**
 * Holds no state, so each call only looks up the SDK singleton and delegates.
 */
class GARTEVIAActSubImpl : IFrameActSub {

    override fun applicationInit(paramActivity: Activity?) {
        CFSdk.getInstance().onLife().applicationInit(paramActivity)
    }

    override fun applicationDestroy(paramActivity: Activity?) {
        CFSdk.getInstance().onLife().applicationDestroy(paramActivity)
    }

    override fun onCreate(paramActivity: Activity?) {
        CFSdk.getInstance().onLife().onCreate(paramActivity)

        // Runs after the SDK's onCreate; if paramActivity is null the wrapper reports a failed
        // init and the SDK is not initialized.
        GARTEVIAWrapper.getInstance().init(paramActivity)
    }

    override fun onStart(paramActivity: Activity?) {
        CFSdk.getInstance().onLife().onStart(paramActivity)
    }

    override fun onStop(paramActivity: Activity?) {
        CFSdk.getInstance().onLife().onStop(paramActivity)
    }

    override fun onResume(paramActivity: Activity?) {
        CFSdk.getInstance().onLife().onResume(paramActivity)
    }

    override fun onPause(paramActivity: Activity?) {
        CFSdk.getInstance().onLife().onPause(paramActivity)
    }

    override fun onRestart(paramActivity: Activity?) {
        CFSdk.getInstance().onLife().onRestart(paramActivity)
    }

    override fun onDestroy(paramActivity: Activity?) {
        CFSdk.getInstance().onLife().onDestroy(paramActivity)
    }

    override fun onActivityResult(paramActivity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        CFSdk.getInstance().onLife().onActivityResult(paramActivity, requestCode, resultCode, data)
    }

    /**
     * Only the intent is available here, so no activity is forwarded.
     */
    override fun onNewIntent(paramIntent: Intent?) {
        CFSdk.getInstance().onLife().onNewIntent(paramIntent)
    }

    /**
     * newConfig is non-null, unlike the activity, and is passed on as received.
     */
    override fun onConfigurationChanged(paramActivity: Activity?, newConfig: Configuration) {
        CFSdk.getInstance().onLife().onConfigurationChanged(paramActivity, newConfig)
    }
}
