/*
 * Handles a finished identity verification from PelriTecApprovedFragment. It shows a toast, then
 * branches on the fragment's switchClient flag. When the flag is set, it calls userBind with
 * ApprovedDownloadResult, which starts the APK download and closes the activity. Otherwise it
 * fetches user info and hands the result to mainActivity.updateUser.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.weight.PelriTecToast;

final class ApprovedIdentifyResult extends PelriTecDelegateCallBack.CommonResult{
	
	final PelriTecApprovedFragment fragment;
	
	ApprovedIdentifyResult(PelriTecApprovedFragment f){
		super();
		fragment=f;
	}
	
	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		PelriTecToast.showMessage(fragment.getContext(), "实名成功");
		if(fragment.switchClient){
			PelriTecCore.getInstance().userBind(new ApprovedDownloadResult(fragment));
		}else{
			PelriTecCore.getInstance().userInfo(fragment.activity, new PelriTecDelegateCallBack.CommonResult() {
				@Override
				public final void onComplete(PelriTecDataJson data, Bundle bundle) {
					fragment.mainActivity.updateUser(data.getResult(), bundle);
				}
			});
		}
	}
}
