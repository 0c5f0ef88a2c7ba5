/*
 * After the password-reset code is sent, shows a toast and starts the countdown on the fragment's
 * getCodeText view.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.utils.PelriTecThreadUtils;
import com.pelritec.sdk.payment.SmsCodeCountDownTimer;
import com.pelritec.sdk.weight.PelriTecToast;

final class ForgetPwdSendCodeResult extends PelriTecDelegateCallBack.CommonResult{

	final PelriTecForgetPwdTwoFragment fragment;
	
	ForgetPwdSendCodeResult(PelriTecForgetPwdTwoFragment f){
		super();
		fragment=f;
	}
	
	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		PelriTecToast.showMessage(fragment.getContext(), "验证码发送成功");
		PelriTecThreadUtils.getInstance().excuteInMainThread(new Runnable() {
			@Override
			public final void run() {
				// The timer is created here so it starts on the main thread, not on the thread
				// that called onComplete.
				new SmsCodeCountDownTimer(fragment.getCodeText).start();
			}
		});
	}
}
