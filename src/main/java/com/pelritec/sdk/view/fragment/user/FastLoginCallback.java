/*
 * Drives the one-key phone login flow for PelriTecLoginsFragments. When phone info is obtained,
 * onSuccess opens the auth page. If auth succeeds, the returned proCode and gwAuth go to
 * PelriTecCore.oLogin after init, and an OK result is handed to the main activity's updateUser. If
 * auth fails, its message is shown as a toast. If phone info cannot be obtained, a fixed string
 * resource is shown instead and the user is switched to the phone login fragment.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecResult;
import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.payment.OneKeyLoginHelper;
import com.pelritec.sdk.weight.PelriTecToast;

final class FastLoginCallback implements OneKeyLoginHelper.PhoneInfoCallback {
    final PelriTecLoginsFragments fragments;

    FastLoginCallback(PelriTecLoginsFragments fragments) {
        this.fragments = fragments;
    }

    @Override
    public final void onSuccess() {
        System.out.println("登录成功");
        // requireActivity throws if the fragment is no longer attached, so this callback must
        // arrive while the fragment is still added.
        OneKeyLoginHelper.openLoginAuth2(fragments.requireActivity(), new OneKeyLoginHelper.LoginAuthCallback() {
            @Override
            public final void onSuccess(String proCode, String gwAuth) {
                // The core is initialised with the fragment's activity on every attempt before
                // oLogin runs.
                PelriTecCore.getInstance().init(fragments.activity);
                PelriTecCore.getInstance().oLogin(fragments.activity, proCode, gwAuth, new PelriTecDelegateCallBack.CommonResult() {
                    @Override
                    public final void onComplete(PelriTecDataJson pelriTecDataJson, Bundle bundle) {
                        PelriTecResult result = pelriTecDataJson.getResult();
                        // A result that is not OK is dropped without any message, which leaves the
                        // user on the current screen.
                        if (result.isOK()) {
                            fragments.mainActivity.updateUser(result, bundle);
                        }
                    }
                });
            }

            @Override
            public final void onFailure(String msg) {
                PelriTecToast.showMessage(fragments.activity, msg);
            }
        });
    }

    @Override
    public final void onFailure(String errorMessage) {
        System.out.println("FastLoginFailure:" + errorMessage);
        PelriTecToast.showMessage(fragments.activity, fragments.getString(PelriTecResourceUtil.getString(fragments.activity, "cx_v3_login_quick_phone_toast")));
        // Moves the user to the manual phone login screen, so a failed quick login still leaves a
        // way to sign in.
        fragments.mainActivity.goToLoginPhoneFragment();
    }
}
