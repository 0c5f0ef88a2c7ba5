/*
 * Runs when the bind-phone screen's SMS request succeeds: it shows an "SMS sent" toast and starts
 * a countdown on the fragment's getCodeText view.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.utils.PelriTecThreadUtils;
import com.pelritec.sdk.payment.SmsCodeCountDownTimer;
import com.pelritec.sdk.weight.PelriTecToast;

final class BindPhoneSmsSentCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCBindPhoneFragment fragment;

    BindPhoneSmsSentCallback(PelriTecUCBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "短信发送成功");
        // This path uses getCodeText, whereas the bind-account and account-password screens use
        // getCodeButton. The timer starts inside the excuteInMainThread lambda.
        PelriTecThreadUtils.getInstance().excuteInMainThread(() -> new SmsCodeCountDownTimer(fragment.getCodeText).start());
    }
}
