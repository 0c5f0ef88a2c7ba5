/*
 * After a phone change-bind succeeds, this callback shows a "changed" toast, clears the login,
 * closes the user-center activity and notifies PelriTecMainActivity.callBack with code 3.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecToast;

final class ChangeBindSuccessNotifyCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCBindPhoneFragment fragment;

    ChangeBindSuccessNotifyCallback(PelriTecUCBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "换绑成功");
        // The body matches ChangeBindSuccessCallback step for step. Neither class reads resultJson
        // or the bundle, and both pass a null payload to the host.
        PelriTecConfig.pelriTecUser.logout();
        fragment.userCenterActivity.finish();
        PelriTecMainActivity.callBack.callBack(3, null);
    }
}
