/*
 * Routes the user after a phone login completes, based on the global user in PelriTecConfig. An
 * account with no phone password goes to the set-password screen. An account whose identify is 0
 * goes to the verification screen. Any other account has its result passed to updateUser.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.weight.PelriTecToast;

final class PhoneLoginCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecLoginPhoeFragment fragment;

    PhoneLoginCallback(PelriTecLoginPhoeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(PelriTecDataJson pelriTecDataJson, Bundle bundle) {
        PelriTecToast.showMessage(fragment.getContext(), "手机登录成功");
        // The password check runs first, so an account lacking both a password and verification
        // sees the set-password screen.
        if (!PelriTecConfig.pelriTecUser.isPhone_passwd_flag()) {
            fragment.mainActivity.goToLoginPhoneSetPwdFragment();
            return;
        }

        if (PelriTecConfig.pelriTecUser.getIdentify() == 0) {
            //未实名认证
            fragment.mainActivity.goToApprovedFragment(false);
        } else {
            // Only this branch passes the login result and bundle on.
            fragment.mainActivity.updateUser(pelriTecDataJson.getResult(), bundle);
        }
    }

}
