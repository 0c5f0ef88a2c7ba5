/*
 * exit reports through an SGExitCallbackInf; has3rdExitView answers for the given activity.
 */
package com.pelritec.game.interf;

import android.app.Activity;

public interface SGExiterInf {
    void exit(Activity activity, SGExitCallbackInf callback);

    boolean has3rdExitView(Activity activity);
}
