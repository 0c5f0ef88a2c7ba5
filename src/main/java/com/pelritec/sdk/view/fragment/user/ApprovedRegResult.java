/*
 * Chains two requests for PelriTecApprovedFragment. When the first completes, identifyReg is sent
 * with the account, code, tel and name captured at construction. Success of identifyReg saves the
 * account with the current timestamp, shows a toast and updates the user. An error from the first
 * request runs the inherited handling and then backs out of the screen.
 */
package com.pelritec.sdk.view.fragment.user;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.AccountPrefs;
import com.pelritec.sdk.weight.PelriTecToast;

final class ApprovedRegResult extends PelriTecDelegateCallBack.CommonResult{
	
	final PelriTecApprovedFragment fragment;
	final String account,code,tel,name;
	
	ApprovedRegResult(PelriTecApprovedFragment f,String a,String c,String t,String n){
		super();
		fragment=f;
		account=a;
		code=c;
		tel=t;
		name=n;
	}

	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		// Errors from identifyReg reach the inner callback's inherited onError, not this class's
		// override, so they do not trigger onBackPressed.
		PelriTecCore.getInstance().identifyReg(fragment.activity, account, code, tel, name, new PelriTecDelegateCallBack.CommonResult() {
			@Override
			public final void onComplete(PelriTecDataJson json, Bundle bundle) {
				// The account is saved only after identifyReg succeeds, never after the first
				// request alone.
				AccountPrefs.saveAccount(fragment.activity, account, PelriTecUtils.timestamp());
				PelriTecToast.showMessage(fragment.getContext(), "注册成功");
				fragment.mainActivity.updateUser(json.getResult(), bundle);
			}
		});
	}
	
	@Override
	public final void onError(Context context, int errorCode, String msg){
		super.onError(context, errorCode, msg);
		fragment.mainActivity.onBackPressed();
	}

}
