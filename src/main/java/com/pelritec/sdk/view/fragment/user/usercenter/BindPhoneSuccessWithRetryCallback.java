/*
 * Handles a phone-bind submission. On success it shows a toast, logs out, finishes the activity
 * and reports code 3. An in-use error (code 1007 with the exact matching message) goes to the
 * fragment's showBoundDialog instead of the default error handling.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecToast;

final class BindPhoneSuccessWithRetryCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCBindPhoneFragment fragment;

    BindPhoneSuccessWithRetryCallback(PelriTecUCBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "绑定成功");
        PelriTecConfig.pelriTecUser.logout();
        fragment.userCenterActivity.finish();
        PelriTecMainActivity.callBack.callBack(3, null);
    }

    @Override
    public void onError(Context context, int errCode, String errMsg) {
        // The phone number is already in use by another account
        if(errCode == 1007 && "手机号码已被使用".equals(errMsg)) {
            // Here the dialog belongs to the fragment, unlike BindAccountOneSuccessCallback, which
            // builds its own. Any other error, including 1007 with different text, falls to
            // super.onError.
            this.fragment.showBoundDialog();
        } else {
            super.onError(context, errCode, errMsg);
        }
    }
}
