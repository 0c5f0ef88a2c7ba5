/*
 * Runs when an SMS code request on the account-password change screen succeeds: it shows a "code
 * sent" toast and starts a countdown on the fragment's getCodeButton.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.utils.PelriTecThreadUtils;
import com.pelritec.sdk.payment.SmsCodeCountDownTimer;
import com.pelritec.sdk.weight.PelriTecToast;

final class AcPwdChangeSmsSentCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCAcPwdChangeFragment fragment;

    AcPwdChangeSmsSentCallback(PelriTecUCAcPwdChangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "验证码发送成功");
        // The countdown is built and started inside the excuteInMainThread lambda, not inline in
        // onComplete, because it drives a view.
        PelriTecThreadUtils.getInstance().excuteInMainThread(() -> new SmsCodeCountDownTimer(fragment.getCodeButton).start());
    }
}
