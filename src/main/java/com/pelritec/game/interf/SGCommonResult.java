/*
 * The final one-argument onComplete always forwards to the abstract two-argument one with a new
 * empty Bundle.
 */
package com.pelritec.game.interf;

import android.os.Bundle;

import com.pelritec.game.model.SGResult;

public abstract class SGCommonResult {
    public final void onComplete(SGResult result) {
        onComplete(result, new Bundle());
    }

    public abstract void onComplete(SGResult result, Bundle extras);
}
