/*
 * Mirrors the Activity lifecycle and event callbacks as methods that take the Activity as an extra
 * first argument, so one implementation can serve any activity that forwards its callbacks. Two
 * more hooks, applicationInit and applicationDestroy, sit beside the lifecycle methods.
 */
package com.pelritec.game.interf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

public interface SGActivityStubInf {
    void applicationDestroy(Activity activity);

    void applicationInit(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onBackPressed(Activity activity);

    void onConfigurationChanged(Activity activity, Configuration newConfig);

    void onCreate(Activity activity);

    void onDestroy(Activity activity);

    void onLowMemory(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onPause(Activity activity);

    void onPostCreate(Activity activity, Bundle savedInstanceState);

    void onPostResume(Activity activity);

    /**
     * grantResults runs parallel to permissions, with one entry per requested permission, as in
     * Activity.onRequestPermissionsResult.
     */
    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);

    void onRestart(Activity activity);

    void onRestoreInstanceState(Activity activity, Bundle savedInstanceState);

    void onResume(Activity activity);

    void onSaveInstanceState(Activity activity, Bundle outState);

    void onStart(Activity activity);

    void onStop(Activity activity);

    /**
     * level carries the trim level that ComponentCallbacks2.onTrimMemory receives.
     */
    void onTrimMemory(Activity activity, int level);

    void onUserInteraction(Activity activity);

    void onUserLeaveHint(Activity activity);

    void onWindowFocusChanged(Activity activity, boolean hasFocus);
}
