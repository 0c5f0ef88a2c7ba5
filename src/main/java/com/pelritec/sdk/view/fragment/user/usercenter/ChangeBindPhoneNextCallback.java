/*
 * Once the request completes, this callback moves the change-bind flow on to the bind-phone
 * screen, passing the unbind code and the fragment's phoneType.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

final class ChangeBindPhoneNextCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCChangeBindPhoneFragment fragment;
    final String unbindCode;

    ChangeBindPhoneNextCallback(PelriTecUCChangeBindPhoneFragment fragment, String unbindCode) {
        this.fragment = fragment;
        this.unbindCode = unbindCode;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        // phoneType is read from the fragment when the result arrives, not captured at
        // construction, so a change to fragment.phoneType in between is carried forward.
        // isResetPhone is always true from this callback.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isResetPhone", true);
        bundle.putString("unbindCode", unbindCode);
        bundle.putInt("phoneType", fragment.phoneType);
        fragment.userCenterActivity.goToPelriTecUCBindPhoneFragment(bundle);
    }
}
