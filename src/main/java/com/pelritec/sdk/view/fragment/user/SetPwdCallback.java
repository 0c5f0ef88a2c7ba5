/*
 * After a password is set, shows a toast, logs out the global user, closes the hosting activity
 * and reports code 3 through the static main-activity callback.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecToast;

final class SetPwdCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecLoginPhoneSetPwdFragment fragment;

    SetPwdCallback(PelriTecLoginPhoneSetPwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(PelriTecDataJson pelriTecDataJson, Bundle bundle) {
        PelriTecToast.showMessage(fragment.getContext(), "设置密码成功");
        // Logout runs before the callback, so code reacting to the callback sees the user already
        // logged out.
        PelriTecConfig.pelriTecUser.logout();
        fragment.activity.finish();
        // callBack is static, so it must be set before this point even though the activity has
        // just been finished.
        PelriTecMainActivity.callBack.callBack(3, null);
    }
}
