/*
 * Loads the phone numbers of an account for password-reset step two and sets up the fragment's
 * phone display. Both numbers are stored on the fragment, and the UI is then updated on the UI
 * thread. If neither number is present, it shows a toast and backs out. If exactly one is present,
 * it is shown masked under its label, and the type layout loses its click listener. If both are
 * present, the bound phone is shown masked.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.weight.PelriTecToast;

import org.json.JSONException;
import org.json.JSONObject;

final class ForgetPwdPhoneResult extends PelriTecDelegateCallBack.CommonResult {
	
	final PelriTecForgetPwdTwoFragment fragment;
	
	ForgetPwdPhoneResult(PelriTecForgetPwdTwoFragment f){
		super();
		fragment=f;
	}

	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		JSONObject jsonObject=data.getJsonObject();
		// If "phone" is missing, bindPhone is left empty. If "secure_phone" is missing, the
		// earlier secretPhone stays.
		try {
			fragment.bindPhone=jsonObject.optString("phone");
			fragment.secretPhone=jsonObject.getString("secure_phone");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		fragment.mainActivity.runOnUiThread(()->{
			// Both values are checked with isNullOrEmpty, so an empty string counts as absent.
			// optString returns empty for a missing "phone".
			if(PelriTecUtils.isNullOrEmpty(fragment.bindPhone)&&PelriTecUtils.isNullOrEmpty(fragment.secretPhone)){
				PelriTecToast.showMessage(fragment.getContext(), "该账号未绑定任何手机");
				fragment.mainActivity.onBackPressed();
				return;
			}
			
			if(PelriTecUtils.isNullOrEmpty(fragment.bindPhone)&&!PelriTecUtils.isNullOrEmpty(fragment.secretPhone)){
				fragment.telTypeResult.setText("密保手机");
				fragment.phoneText.setText(PelriTecUtils.hidePhoneNumber(fragment.secretPhone));
				fragment.telTypeLayout.setOnClickListener(null);
			}else if(!PelriTecUtils.isNullOrEmpty(fragment.bindPhone)&&PelriTecUtils.isNullOrEmpty(fragment.secretPhone)){
				fragment.telTypeResult.setText("绑定手机");
				fragment.phoneText.setText(PelriTecUtils.hidePhoneNumber(fragment.bindPhone));
				fragment.telTypeLayout.setOnClickListener(null);
			}else{
				fragment.phoneText.setText(PelriTecUtils.hidePhoneNumber(fragment.bindPhone));
			}
		});
	}

}
