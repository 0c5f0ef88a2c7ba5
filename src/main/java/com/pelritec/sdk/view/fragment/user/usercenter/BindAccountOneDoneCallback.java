/*
 * After an account bind completes, this callback shows a toast, logs the current user out, closes
 * the user-center activity and reports code 3 through PelriTecMainActivity.callBack.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecToast;

final class BindAccountOneDoneCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUserCenterBindAccountOneFragment fragment;

    BindAccountOneDoneCallback(PelriTecUserCenterBindAccountOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "绑定成功");
        // The steps run in a fixed order: logout, then finish, then callBack(3, null). The same
        // sequence closes the other bind, change-bind and password success callbacks here.
        PelriTecConfig.pelriTecUser.logout();
        fragment.userCenterActivity.finish();
        PelriTecMainActivity.callBack.callBack(3, null);
    }
}
