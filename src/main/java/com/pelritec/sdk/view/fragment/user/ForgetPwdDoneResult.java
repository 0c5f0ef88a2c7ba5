/*
 * Last step of the password reset: on success it shows a toast and returns the activity to the
 * account login fragment.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.weight.PelriTecToast;

final class ForgetPwdDoneResult extends PelriTecDelegateCallBack.CommonResult{

	final PelriTecForgetPwdThreeFragment fragment;
	
	ForgetPwdDoneResult(PelriTecForgetPwdThreeFragment f){
		super();
		fragment=f;
	}

	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		PelriTecToast.showMessage(fragment.getContext(), "修改密码成功");
		fragment.mainActivity.returnAccountLoginFragment();
	}
}
