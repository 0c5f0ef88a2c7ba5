/*
 * After a password is set successfully, this callback shows a "set" toast, logs the user out,
 * finishes the user-center activity and reports code 3 through PelriTecMainActivity.callBack.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecToast;

final class SetPwdSuccessCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCChangePwdFragment fragment;

    SetPwdSuccessCallback(PelriTecUCChangePwdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "设置成功");
        // Only the toast text differs from ChangePwdSuccessCallback. The logout, finish and
        // callBack(3, null) steps run in the same order.
        PelriTecConfig.pelriTecUser.logout();
        fragment.userCenterActivity.finish();
        PelriTecMainActivity.callBack.callBack(3, null);
    }
}
