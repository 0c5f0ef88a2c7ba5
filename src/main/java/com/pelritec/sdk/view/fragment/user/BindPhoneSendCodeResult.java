/*
 * After a phone-binding verification code is sent, shows a toast and starts an
 * SmsCodeCountDownTimer on the fragment's getCodeText view.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.utils.PelriTecThreadUtils;
import com.pelritec.sdk.payment.SmsCodeCountDownTimer;
import com.pelritec.sdk.weight.PelriTecToast;

final class BindPhoneSendCodeResult extends PelriTecDelegateCallBack.CommonResult{
	
	final PelriTecBindPhoneFragment fragment;
	
	BindPhoneSendCodeResult(PelriTecBindPhoneFragment f){
		this.fragment=f;
	}
	
	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		PelriTecToast.showMessage(fragment.getContext(), "验证码发送成功");
		// The timer is built inside the runnable, so both its creation and start happen on the
		// main thread, whatever thread delivers onComplete.
		Runnable runnable=()->{new SmsCodeCountDownTimer(fragment.getCodeText).start();};
		PelriTecThreadUtils.getInstance().excuteInMainThread(runnable);
	}
}
