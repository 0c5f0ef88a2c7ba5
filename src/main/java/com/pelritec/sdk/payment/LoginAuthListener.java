/*
 * Passes a failed attempt to open the one-tap login page to the callback. Status 1000 is taken as
 * opened and is only logged.
 */
package com.pelritec.sdk.payment;

import android.util.Log;

import com.shlogin.sdk.listener.OpenLoginAuthListener;

final class LoginAuthListener implements OpenLoginAuthListener {
    final OneKeyLoginHelper.LoginAuthCallback callback;

    LoginAuthListener(OneKeyLoginHelper.LoginAuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void getOpenLoginAuthStatus(int code, String result) {
        Log.d("PelriTecFastPhoneLoginUti", "getOpenLoginAuthStatus: " + code + " " + result);
        if (code != 1000) {
            callback.onFailure(result);
        }
    }
}
