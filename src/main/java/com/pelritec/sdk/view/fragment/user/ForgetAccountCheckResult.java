/*
 * When the phone and code check for account recovery completes, passes the tel and code captured
 * at construction to the account retrieval fragment. They go in a Bundle under "phone" and "code".
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

final class ForgetAccountCheckResult extends PelriTecDelegateCallBack.CommonResult{

	final PelriTecForgetAccountFragment fragment;
	final String tel,code;
	
	ForgetAccountCheckResult(PelriTecForgetAccountFragment f,String t,String c){
		super();
		fragment=f;
		tel=t;
		code=c;
	}
	
	@Override
	public final void onComplete(PelriTecDataJson data, Bundle bundle) {
		Bundle b=new Bundle();
		b.putString("phone", tel);
		b.putString("code", code);
		fragment.mainActivity.gotoAccountRetrievalFragment(b);
	}
}
