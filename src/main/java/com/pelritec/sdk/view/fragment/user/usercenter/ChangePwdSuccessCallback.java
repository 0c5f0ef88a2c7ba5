/*
 * After a password change succeeds, this callback shows a "modified" toast, logs the user out,
 * finishes the user-center activity and reports code 3 through PelriTecMainActivity.callBack.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecToast;

final class ChangePwdSuccessCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCChangePwdFragment fragment;

    ChangePwdSuccessCallback(PelriTecUCChangePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "修改成功");
        // The user is logged out even on success, and callBack(3, null) fires only after the
        // activity's finish has been requested.
        PelriTecConfig.pelriTecUser.logout();
        fragment.userCenterActivity.finish();
        PelriTecMainActivity.callBack.callBack(3, null);
    }
}
