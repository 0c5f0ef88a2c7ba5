/*
 * Routes the flow on the response's integer "identify" field. The value 0 opens the approved
 * fragment for switching. Any other value calls userBind with BindPhoneDownloadResult, which
 * downloads the APK and closes the activity.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

import org.json.JSONException;
import org.json.JSONObject;

final class BindPhoneIdentifyResult extends PelriTecDelegateCallBack.CommonResult {
	
	final PelriTecBindPhoneFragment fragment;
	
	BindPhoneIdentifyResult(PelriTecBindPhoneFragment f){
		super();
		fragment=f;
	}

	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		JSONObject jsonObject=data.getJsonObject();
		try {
			if(jsonObject.getInt("identify")==0){
				fragment.mainActivity.gotoSwitchApprovedFragment();
			}else{
				PelriTecCore.getInstance().userBind(new BindPhoneDownloadResult(fragment));
			}
		} catch (JSONException e) {
			// A missing or non-integer field is only logged, so neither branch runs.
			e.printStackTrace();
		}
	}
}
