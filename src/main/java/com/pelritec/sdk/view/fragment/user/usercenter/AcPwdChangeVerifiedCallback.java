/*
 * Once the account-password change request completes, this callback forwards the verified code and
 * phone type to the user-center activity's actual change-password screen.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

final class AcPwdChangeVerifiedCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUCAcPwdChangeFragment fragment;
    final String code;
    final int phoneType;

    AcPwdChangeVerifiedCallback(PelriTecUCAcPwdChangeFragment fragment, String code, int phoneType) {
        this.fragment = fragment;
        this.code = code;
        this.phoneType = phoneType;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        // The bundle carries code, phoneType and changeAcPwd=true. PhonePwdChangeVerifiedCallback
        // opens the same destination with changeAcPwd=false, so this flag is what tells the two
        // callers apart.
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putInt("phoneType", phoneType);
        bundle.putBoolean("changeAcPwd", true);
        fragment.userCenterActivity.gotoActualChangePwdFragment(bundle);
    }
}
