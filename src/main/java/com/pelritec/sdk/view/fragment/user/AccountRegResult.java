/*
 * Callback for a registration request from PelriTecAccountRegFragment. A result that reports OK
 * clicks the password input after 500 ms on the shared handler. On error, the inherited handling
 * runs and then the account input is clicked.
 */
package com.pelritec.sdk.view.fragment.user;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;

final class AccountRegResult extends PelriTecDelegateCallBack.CommonResult{
	
	final PelriTecAccountRegFragment fragment;
	
	AccountRegResult(PelriTecAccountRegFragment f){
		super();
		fragment=f;
	}

	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		// onComplete alone is not enough here: only a result whose isOK is true clicks anything,
		// and any other result leaves the screen untouched.
		if(data.getResult().isOK()){
			PelriTecConfig.sHandler.postDelayed(()->{PelriTecUtils.simulationClick(fragment.passwordInput);}, 500);
		}
	}
	
	@Override
	public final void onError(Context context, int errorCode, String msg){
		super.onError(context, errorCode, msg);
		PelriTecUtils.simulationClick(fragment.accountInput);
	}

}
