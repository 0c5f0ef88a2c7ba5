/*
 * Used for second bind-account step requests whose success needs no action. Errors get the default
 * handling, and then focus returns to the account input.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;

final class BindAccountTwoErrorCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUserCenterBindAccountTwoFragment fragment;

    BindAccountTwoErrorCallback(PelriTecUserCenterBindAccountTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Context context, int errCode, String errMsg) {
        super.onError(context, errCode, errMsg);
        // Focus is requested after super.onError, so the base handling runs first.
        fragment.accountInput.requestFocus();
    }

    /**
     * Success does nothing here. Only failures change the screen.
     */
    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {

    }
}
