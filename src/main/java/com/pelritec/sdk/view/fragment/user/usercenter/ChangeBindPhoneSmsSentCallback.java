/*
 * Runs when the change-bind screen's SMS request succeeds: it shows a "code sent" toast and starts
 * a countdown on the fragment's getCodeText view.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.utils.PelriTecThreadUtils;
import com.pelritec.sdk.payment.SmsCodeCountDownTimer;
import com.pelritec.sdk.weight.PelriTecToast;

final class ChangeBindPhoneSmsSentCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCChangeBindPhoneFragment fragment;

    ChangeBindPhoneSmsSentCallback(PelriTecUCChangeBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        // The toast uses fragment.activity as its context, whereas the other SMS callbacks here
        // pass fragment.getContext().
        PelriTecToast.showMessage(fragment.activity, "验证码发送成功");
        PelriTecThreadUtils.getInstance().excuteInMainThread(() -> new SmsCodeCountDownTimer(fragment.getCodeText).start());
    }
}
