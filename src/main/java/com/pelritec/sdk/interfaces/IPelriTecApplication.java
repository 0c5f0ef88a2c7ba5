/*
 * Hooks through which an Android Application forwards its attachBaseContext and onCreate lifecycle
 * calls to an implementation.
 */
package com.pelritec.sdk.interfaces;

import android.app.Application;
import android.content.Context;

public interface IPelriTecApplication {

    void attachBaseContext(Context base);

    void onCreate(Application application);

}
