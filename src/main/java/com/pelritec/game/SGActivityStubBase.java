/*
 * Supplies an empty implementation of every SGActivityStubInf hook, each receiving the Activity it
 * was called for. A channel stub can extend this class and override just the hooks it needs.
 * SGGameProxy.initChannel accepts any class named with the channel prefix plus ActivityStubImpl
 * that implements SGActivityStubInf, and uses it in place of the built-in stub.
 */
package com.pelritec.game;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.pelritec.game.interf.SGActivityStubInf;

public class SGActivityStubBase implements SGActivityStubInf {

    @Override
    public void onStart(Activity context) {

    }

    /**
     * requestCode and resultCode arrive as the platform passed them, so an override must match its
     * own request codes.
     */
    @Override
    public void onActivityResult(Activity context, int requestCode, int resultCode, Intent data) {

    }


    @Override
    public void onResume(Activity context) {

    }

    @Override
    public void onBackPressed(Activity context) {

    }

    @Override
    public void onPause(Activity context) {

    }

    @Override
    public void onNewIntent(Activity context, Intent intent) {

    }

    @Override
    public void onDestroy(Activity context) {

    }

    @Override
    public void onStop(Activity context) {

    }

    @Override
    public void applicationInit(Activity context) {

    }

    @Override
    public void applicationDestroy(Activity context) {

    }

    @Override
    public void onCreate(Activity context) {

    }

    @Override
    public void onRestart(Activity context) {

    }

    /**
     * outState is the platform's bundle; values an override puts here come back in
     * onRestoreInstanceState and onPostCreate.
     */
    @Override
    public void onSaveInstanceState(Activity context, Bundle outState) {

    }

    @Override
    public void onRestoreInstanceState(Activity context, Bundle savedInstanceState) {

    }

    @Override
    public void onPostResume(Activity context) {

    }

    @Override
    public void onPostCreate(Activity context, Bundle savedInstanceState) {

    }

    @Override
    public void onWindowFocusChanged(Activity context, boolean hasFocus) {

    }

    /**
     * permissions and grantResults line up index by index, as in the platform callback.
     */
    @Override
    public void onRequestPermissionsResult(Activity context, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void onTrimMemory(Activity context, int level) {

    }

    @Override
    public void onLowMemory(Activity context) {

    }

    @Override
    public void onUserLeaveHint(Activity context) {

    }

    @Override
    public void onUserInteraction(Activity context) {

    }

    @Override
    public void onConfigurationChanged(Activity context, Configuration newConfig) {

    }
}
