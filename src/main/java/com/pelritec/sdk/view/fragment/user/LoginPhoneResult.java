/*
 * After a phone login completes, checks identify on the shared PelriTecConfig.pelriTecUser. The
 * value 0 opens the approved fragment with false; any other value passes the result to updateUser.
 * The shared user is read, not the response, so it must already be set.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;

final class LoginPhoneResult extends PelriTecDelegateCallBack.CommonResult{
	final PelriTecLoginPhoeFragment fragment;
	
	LoginPhoneResult(PelriTecLoginPhoeFragment f){
		super();
		fragment=f;
	}
	
	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		if(PelriTecConfig.pelriTecUser.getIdentify()==0){
			fragment.mainActivity.goToApprovedFragment(false);
		}else{
			fragment.mainActivity.updateUser(data.getResult(), bundle);
		}
	}
}
