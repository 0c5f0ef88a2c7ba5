/*
 * Moves the password reset from step two to step three. It packs the fragment's account with the
 * code and tel captured at construction, plus a phone type.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

final class ForgetPwdNextResult extends PelriTecDelegateCallBack.CommonResult{

	final PelriTecForgetPwdTwoFragment fragment;
	final String code,tel;
	
	ForgetPwdNextResult(PelriTecForgetPwdTwoFragment f,String c,String t){
		super();
		fragment=f;
		code=c;
		tel=t;
	}

	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		Bundle b=new Bundle();
		b.putString("account", fragment.account);
		b.putString("code", code);
		b.putString("tel", tel);
		// The phone type is 1 when the label holds exactly the text ForgetPwdPhoneResult writes
		// for the bound-phone-only case. Any other label text gives 2.
		b.putInt("phoneType", "绑定手机".equals(fragment.telTypeResult.getText().toString())?1:2);
		fragment.mainActivity.gotoForgetPwdThreeFragment(b);
	}
}
