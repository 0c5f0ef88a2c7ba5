/*
 * After a phone change-bind succeeds, this callback shows a "changed" toast, logs the user out,
 * finishes the user-center activity and reports code 3 to PelriTecMainActivity.callBack.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecToast;

final class ChangeBindSuccessCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCBindPhoneFragment fragment;

    ChangeBindSuccessCallback(PelriTecUCBindPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "换绑成功");
        // Logout runs before finish and before the callBack(3, null) notification, so logout has
        // already returned when the host is told.
        PelriTecConfig.pelriTecUser.logout();
        fragment.userCenterActivity.finish();
        PelriTecMainActivity.callBack.callBack(3, null);
    }
}
