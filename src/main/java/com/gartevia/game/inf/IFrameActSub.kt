/*
 * Declares the same callback set as IFrameLifeProxy, but every Activity and Intent parameter is
 * nullable, so implementers must handle a null activity.
 */
package com.gartevia.game.inf

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration

interface IFrameActSub {
    fun applicationInit(paramActivity: Activity?)
    fun applicationDestroy(paramActivity: Activity?)
    fun onCreate(paramActivity: Activity?)
    fun onStart(paramActivity: Activity?)
    fun onStop(paramActivity: Activity?)
    fun onResume(paramActivity: Activity?)
    fun onPause(paramActivity: Activity?)
    fun onRestart(paramActivity: Activity?)
    fun onDestroy(paramActivity: Activity?)
    fun onActivityResult(paramActivity: Activity?, requestCode: Int, resultCode: Int, data: Intent?)
    fun onNewIntent(paramIntent: Intent?)
    fun onConfigurationChanged(paramActivity: Activity?, newConfig: Configuration)
}
