/*
 * Forwards activity lifecycle events to other SDK parts: creation starts the runtime service and
 * destruction hides the float menu, while the other hooks do nothing. It also stores one event
 * callback, which both callback and eventCallback read.
 */
package com.gartevia.sdk.impl

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.inf.ICFSdkEvent
import com.gartevia.sdk.inf.ICFSdkLifecycle

class CFSdkLifecycleImpl : ICFSdkLifecycle {

    /**
     * Backing field shared by callback and eventCallback, so a value set through callback is seen
     * at once by eventCallback.
     */
    private var icfSdkEvent: ICFSdkEvent? = null

    override fun applicationInit(activity: Activity?) {

    }

    override fun applicationDestroy(activity: Activity?) {

    }

    override fun onCreate(activity: Activity?) {
        activity?.let {
            // Skipped without error when either the activity or cfService is null.
            SdkRuntimeParams.cfService?.initService(it)
        }
    }

    override fun onRestart(activity: Activity?) {

    }

    override fun onStart(activity: Activity?) {

    }

    override fun onResume(activity: Activity?) {

    }

    override fun onPause(activity: Activity?) {

    }

    override fun onStop(activity: Activity?) {

    }

    override fun onDestroy(activity: Activity?) {
        if (activity != null) {
            // Runs only for a non-null activity.
            CFSdk.getInstance().hideFloatMenu(activity)
        }
    }

    override fun onConfigurationChanged(activity: Activity?, newConfig: Configuration) {
    }

    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {

    }

    override fun onNewIntent(intent: Intent?) {

    }

    /**
     * Passing null clears the callback, and eventCallback then returns null.
     */
    var callback: ICFSdkEvent?
        get() = icfSdkEvent
        set(value) {
            this.icfSdkEvent = value
        }

    val eventCallback: ICFSdkEvent?
        get() = icfSdkEvent

}
