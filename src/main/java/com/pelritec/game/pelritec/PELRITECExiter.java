/*
 * Declines to supply an exit screen: has3rdExitView returns false, and exit only calls
 * onNo3rdExiterProvide on a non-null callback. Its single instance is built lazily by a holder
 * class.
 */
package com.pelritec.game.pelritec;

import android.app.Activity;

import com.pelritec.game.interf.SGExitCallbackInf;
import com.pelritec.game.interf.SGExiterInf;

public class PELRITECExiter implements SGExiterInf {
    @Override
    public boolean has3rdExitView(Activity activity) {
        return false;
    }

    public static PELRITECExiter getInstance() {
        return PELRITECExiter.ExiterHolder.instance;
    }
    private static final class ExiterHolder {
        private static final PELRITECExiter instance = new PELRITECExiter();
    }
    @Override
    public void exit(Activity gameActivity, SGExitCallbackInf exitCallback) {
        if (exitCallback != null) {
            exitCallback.onNo3rdExiterProvide();
        }
    }
    private PELRITECExiter(){}
}
