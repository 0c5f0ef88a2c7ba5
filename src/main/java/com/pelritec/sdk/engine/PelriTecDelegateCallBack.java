/*
 * Gives request callers an abstract result handler; subclasses must implement the two-argument
 * onComplete, and onError has a default that shows a toast.
 */
package com.pelritec.sdk.engine;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecDelegateCallBack {


    public abstract static class CommonResult {
        public abstract void onComplete(PelriTecDataJson dataJson, Bundle data);

        /**
         * Final, so the one-argument form always forwards an empty Bundle to the subclass method.
         */
        public final void onComplete(PelriTecDataJson dataJson) {
            onComplete(dataJson, new Bundle());
        }

        public void onError(Context ctx, int code, String errMsg) {
            if (PelriTecUtils.isNullOrEmpty(errMsg)) {
                // Example: code 500 with an empty errMsg shows 500, a colon and the
                // cx_server_error resource text; with errMsg busy it shows 500:busy.
                errMsg = code + ":" + ctx.getString(PelriTecResourceUtil.getString(ctx, "cx_server_error"));
            } else {
                errMsg = code + ":" + errMsg;
            }
            PelriTecToast.showMessage(ctx,errMsg);
        }

    }

}
