/*
 * Hooks named after Activity's lifecycle callbacks, plus applicationInit and applicationDestroy.
 * Every hook except onNewIntent receives a nullable Activity, so implementations must cope with
 * null; onNewIntent gets only the Intent.
 */
package com.gartevia.sdk.inf

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration

interface ICFSdkLifecycle {
    fun applicationInit(activity: Activity?)
    fun applicationDestroy(activity: Activity?)
    fun onCreate(activity: Activity?)
    fun onRestart(activity: Activity?)
    fun onStart(activity: Activity?)
    fun onResume(activity: Activity?)
    fun onPause(activity: Activity?)
    fun onStop(activity: Activity?)
    fun onDestroy(activity: Activity?)
    fun onConfigurationChanged(activity: Activity?, newConfig: Configuration)
    fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?)
    fun onNewIntent(intent: Intent?)
}
