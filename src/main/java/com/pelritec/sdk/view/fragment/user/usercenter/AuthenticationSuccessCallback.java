/*
 * On a successful authentication request, this callback shows a confirmation toast and leaves the
 * authentication screen.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.weight.PelriTecToast;

final class AuthenticationSuccessCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCAuthenticationFragment fragment;

    AuthenticationSuccessCallback(PelriTecUCAuthenticationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "认证成功");
        // Unlike the bind and password callbacks in this package, this one neither logs out nor
        // finishes the activity. It only triggers the activity's back handling.
        fragment.userCenterActivity.onBackPressed();
    }
}
