/*
 * Chains the first bind-account step: once verification completes, it calls the fragment's static
 * submitPhone with the phone and code captured at construction.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

final class BindAccountOneVerifiedCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUserCenterBindAccountOneFragment fragment;
    final String phone;
    final String code;

    BindAccountOneVerifiedCallback(PelriTecUserCenterBindAccountOneFragment fragment, String phone, String code) {
        this.fragment = fragment;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        // From this callback, submitPhone is reached only on success. Errors use the inherited
        // onError and never submit.
        PelriTecUserCenterBindAccountOneFragment.submitPhone(this.fragment, this.phone, this.code);
    }
}
