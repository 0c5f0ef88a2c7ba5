/*
 * Chains two server calls. This callback runs when the earlier check succeeds, then sends the bind
 * request with a second callback. The result and bundle it receives are ignored; only the fields
 * captured at construction are used.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.view.activity.PelriTecMainActivity;
import com.pelritec.sdk.weight.PelriTecToast;

/**
 * Once the name is free, binds it to the guest (visitorBind) or phone (phoneBindAccount) account;
 * success logs out locally, closes the user center and reports code 3 to the host.
 */
final class BindAccountCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecUserCenterBindAccountTwoFragment fragment;
    final boolean isVisitor;
    final String account;
    final String pwd;

    BindAccountCallback(PelriTecUserCenterBindAccountTwoFragment fragment, boolean isVisitor, String account, String pwd) {
        this.fragment = fragment;
        this.isVisitor = isVisitor;
        this.account = account;
        this.pwd = pwd;
    }

    @Override
    public void onComplete(PelriTecDataJson resultJson, Bundle bunde) {
        // Runs only after a successful bind. The host hears code 3 only after the local logout and
        // the closing of the user center.
        PelriTecDelegateCallBack.CommonResult bound = new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson result, Bundle extras) {
                PelriTecToast.showMessage(fragment.getContext(), "绑定成功");
                PelriTecConfig.pelriTecUser.logout();
                fragment.userCenterActivity.finish();
                PelriTecMainActivity.callBack.callBack(3, null);
            }
        };
        // The account type fixed at construction picks the endpoint, and both endpoints get the
        // same success callback.
        if (isVisitor) {
            // Both branches send the md5 hash of the password rather than the raw text.
            PelriTecCore.getInstance().visitorBind(fragment.activity, account, PelriTecUtils.md5(pwd), bound);
        } else {
            PelriTecCore.getInstance().phoneBindAccount(fragment.activity, account, PelriTecUtils.md5(pwd), bound);
        }
    }
}
