/*
 * Forwards each host activity lifecycle callback to PelriTecGameSDK after the base class handles
 * it. It also owns the setup and teardown that span the activity's life. onCreate starts the SDK,
 * runs SdkInitializer, subscribes the user manager to the logout event and registers a broadcast
 * receiver. onDestroy unregisters that receiver, drops the subscription and clears the shared
 * instance. The receiver field links the two calls, so onCreate must run before onDestroy on the
 * same activity for the unregister to find it.
 */
package com.pelritec.game.pelritec;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.pelritec.game.SGActivityStubBase;
import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.utils.event.CXEventCenter;
import com.pelritec.sdk.zhichi.SGZCReceiver;

/**
 * Lifecycle stub that lets the base class handle each activity callback first and then forwards it
 * to PelriTecGameSDK.
 */
public class PELRITECActivityStubImpl extends SGActivityStubBase {

    /**
     * Lazily created singleton; volatile lets the double-checked locking in getInstance publish a
     * fully built object to other threads. onDestroy resets it to null, so the next getInstance
     * call builds a fresh stub.
     */
    private static volatile PELRITECActivityStubImpl INSTANCE ;

    public static PELRITECActivityStubImpl getInstance(){
        if(INSTANCE == null){
            synchronized (PELRITECActivityStubImpl.class){
                if(INSTANCE == null){
                    INSTANCE = new PELRITECActivityStubImpl();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Receiver created in onCreate and kept so onDestroy can unregister the same object; it is
     * null until onCreate runs.
     */
    private SGZCReceiver mZCReceiver;
    private PELRITECActivityStubImpl(){
    }

    @Override
    public void onActivityResult(Activity activity, int i, int i1, Intent intent) {
        super.onActivityResult(activity, i, i1, intent);
        PelriTecGameSDK.getInstance().onActivityResult(activity, i, i1, intent);
    }

    @Override
    public void onCreate(Activity activity) {
        super.onCreate(activity);
        // The SDK's onCreate runs before initSdk, which hands the same activity to
        // PelriTecGameSDK.init.
        PelriTecGameSDK.getInstance().onCreate(activity);
        SdkInitializer.getInstance().initSdk(activity);
        // Subscribes the user manager singleton to LOGOUT_SUC so its onCXEvent can start a fresh
        // login after changeAccount.
        CXEventCenter.registerEventListener(PELRITECUserManagerImpl.getInstance(),PELRITECUserManagerImpl.LOGOUT_SUC);
        IntentFilter iFilter = new IntentFilter();
        iFilter.addAction("sobot_unreadCountBrocast");
        mZCReceiver = new SGZCReceiver(activity);
        // RECEIVER_NOT_EXPORTED exists from API 33 and stops broadcasts sent by other apps from
        // reaching this receiver; earlier versions use the overload without flags.
        if (Build.VERSION.SDK_INT >= 33) {
            activity.registerReceiver(mZCReceiver, iFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(mZCReceiver, iFilter);
        }

    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered
        // with this activity; catching it lets the SDK teardown and event unsubscription below
        // still run.
        try {
            if (mZCReceiver != null)
                activity.unregisterReceiver(mZCReceiver);
        }catch(Exception e){
            e.printStackTrace();
        }
        PelriTecGameSDK.getInstance().onDestroy(activity);
        CXEventCenter.unregisterEventListener(PELRITECUserManagerImpl.getInstance(),PELRITECUserManagerImpl.LOGOUT_SUC);
        // Clearing the singleton means a later getInstance creates a new stub with no receiver, so
        // state tied to this destroyed activity is not reused.
        INSTANCE = null;
    }

    @Override
    public void onPause(Activity activity) {
        super.onPause(activity);
        PelriTecGameSDK.getInstance().onPause(activity);
    }

    @Override
    public void onRestart(Activity activity) {
        super.onRestart(activity);
        PelriTecGameSDK.getInstance().onRestart(activity);
    }

    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        PelriTecGameSDK.getInstance().onResume(activity);
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        PelriTecGameSDK.getInstance().onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        PelriTecGameSDK.getInstance().onStop(activity);
    }
}
