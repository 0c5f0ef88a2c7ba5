package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;

final class BindPhoneDownloadResult extends PelriTecDelegateCallBack.CommonResult{
	
	final PelriTecBindPhoneFragment fragment;
	
	BindPhoneDownloadResult(PelriTecBindPhoneFragment f){
		super();
		fragment=f;
	}

	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		// Needs PelriTecConfig.switchClient to be set. The download starts from its page URL, and
		// then the SDK activity closes.
		PelriTecGameSDK.getInstance().realDowloadApk(PelriTecConfig.s_Activity, PelriTecConfig.switchClient.getPageUrl());
		fragment.mainActivity.finish();
	}

}
