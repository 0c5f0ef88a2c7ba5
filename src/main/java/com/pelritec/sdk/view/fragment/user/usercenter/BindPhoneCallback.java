/*
 * Continues the phone flow with the stored phone and code once the server call completes; the
 * result json itself is not read.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

final class BindPhoneCallback extends PelriTecDelegateCallBack.CommonResult {

    final PelriTecUCBindPhoneFragment fragment;
    final String phone;
    final String code;

    BindPhoneCallback(PelriTecUCBindPhoneFragment fragment, String phone, String code) {
        this.fragment = fragment;
        this.phone = phone;
        this.code = code;
    }

    @Override
    public void onComplete(PelriTecDataJson json, Bundle extra) {
        // isResetPhone is read when the result arrives, not when the callback is built, so its
        // value at that moment picks change over bind.
        if (fragment.isResetPhone) {
            PelriTecUCBindPhoneFragment.changePhone(fragment, phone, code);
        } else {
            PelriTecUCBindPhoneFragment.bindPhone(fragment, phone, code);
        }
    }
}
