/*
 * On a successful phone bind, this callback shows a toast, logs the user out, finishes the
 * user-center activity and reports code 3 through PelriTecMainActivity.callBack.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecToast;

final class BindPhoneSuccessCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCBindPhoneFragment fragment;

    BindPhoneSuccessCallback(PelriTecUCBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "绑定成功");
        // Nothing is read from resultJson. The host is sent code 3 with a null payload only after
        // logout and finish have been called.
        PelriTecConfig.pelriTecUser.logout();
        fragment.userCenterActivity.finish();
        PelriTecMainActivity.callBack.callBack(3, null);
    }
}
