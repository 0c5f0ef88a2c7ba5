/*
 * When verification for a phone-based password change completes, this callback opens the actual
 * change-password screen with the code and both mode flags set to false.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

final class PhonePwdChangeVerifiedCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCPhonePwdChangeFragment fragment;
    final String code;

    PhonePwdChangeVerifiedCallback(PelriTecUCPhonePwdChangeFragment fragment, String code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        // Unlike AcPwdChangeVerifiedCallback, no phoneType is sent and setPhonePwd is added.
        // changeAcPwd=false separates this path from the account-password one.
        Bundle bundle = new Bundle();
        bundle.putBoolean("changeAcPwd", false);
        bundle.putBoolean("setPhonePwd", false);
        bundle.putString("code", code);
        fragment.userCenterActivity.gotoActualChangePwdFragment(bundle);
    }
}
