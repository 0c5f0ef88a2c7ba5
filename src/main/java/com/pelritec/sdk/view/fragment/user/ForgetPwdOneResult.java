/*
 * First password-reset step, where the outcomes run inverted. A completed request only shows a
 * toast. Error code 1011 opens step two with the account in the Bundle under "account".
 */
package com.pelritec.sdk.view.fragment.user;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.weight.PelriTecToast;

final class ForgetPwdOneResult extends PelriTecDelegateCallBack.CommonResult{

	final PelriTecForgetPwdOneFragment fragment;
	final String account;
	
	ForgetPwdOneResult(PelriTecForgetPwdOneFragment f,String a){
		fragment=f;
		account=a;
	}

	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		PelriTecToast.showMessage(fragment.getContext(), "账号不存在");
	}
	
	@Override
	public final void onError(Context context, int errorCode, String msg){
		// Code 1011 skips the inherited error handling entirely and returns early. Every other
		// code falls through to super.onError.
		if (errorCode == 1011) {
			Bundle b=new Bundle();
			b.putString("account", account);
			fragment.mainActivity.gotoForgetPwdTwoFragment(b);
			return;
		}
		super.onError(context, errorCode, msg);
	}
}
