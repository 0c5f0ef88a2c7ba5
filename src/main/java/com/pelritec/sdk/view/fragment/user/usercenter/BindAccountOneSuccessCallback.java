/*
 * Handles the result of submitting a phone number on the first bind-account step. On success it
 * ends the session like the other bind callbacks: a toast, then logout, then finishing the
 * activity, then reporting code 3. On failure, code 1007 together with the exact in-use message
 * opens a dialog that lets the user switch to a security phone. Any other error goes to the
 * default handling.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecDialog;
import com.pelritec.sdk.weight.PelriTecToast;

final class BindAccountOneSuccessCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUserCenterBindAccountOneFragment fragment;

    BindAccountOneSuccessCallback(PelriTecUserCenterBindAccountOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        PelriTecToast.showMessage(fragment.getContext(), "绑定成功");
        PelriTecConfig.pelriTecUser.logout();
        fragment.userCenterActivity.finish();
        PelriTecMainActivity.callBack.callBack(3, null);
    }

    /**
     * Both the code and the exact message text must match. A 1007 error carrying any other text
     * falls through to super.onError.
     */
    @Override
    public void onError(Context context, int errCode, String errMsg) {
        // The phone number is already in use: offer to bind it as a security phone instead
        if(errCode == 1007 && "手机号码已被使用".equals(errMsg)) {
            // The dialog is taken from PelriTecDialog.getInstance on fragment.activity. The cancel
            // button only dismisses it.
            PelriTecDialog.getInstance(this.fragment.activity).setTitle("当前手机号已绑定账号，请更换手机号或选择绑定密保手机（同一手机号可用于多个账号的密保手机）")
                    .setCancelBtnText("更换手机号").setCancelClickListener(PelriTecDialog::dismiss)
                    .setSubmitBtnText("绑定密保手机").setSubmitClickListener(pelriTecDialog ->
                    {
                        pelriTecDialog.dismiss();
                        // The dialog sends no request. It only dismisses itself and changes the
                        // telTypeResult text, leaving the fragment in place.
                        fragment.telTypeResult.setText("密保手机");
            }).show();
        } else {
            super.onError(context, errCode, errMsg);
        }
    }
}
