/*
 * Handles the reply to a member-info request for PelriTecMainActivity. On success it stores the
 * data in the shared PelriTecConfig.pelriTecUser and passes the result and bundle on to
 * updateUser. On failure it shows a new login fragment instead.
 */
package com.pelritec.sdk.view.activity;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.fragment.user.PelriTecLoginsFragments;

final class UserUpdateCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecMainActivity mainActivity;

    UserUpdateCallback(PelriTecMainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public final void onComplete(PelriTecDataJson pelriTecDataJson, Bundle bundle) {
        // The shared user is updated first, so it already holds the new data when updateUser runs.
        PelriTecConfig.pelriTecUser.update(pelriTecDataJson);
        mainActivity.updateUser(pelriTecDataJson.getResult(), bundle);
    }

    @Override
    public final void onError(Context context, int i, String s) {
        super.onError(context, i, s);
        //如果会员信息获取失败
        //设置默认登录界面
        PelriTecLoginsFragments loginsFragments = new PelriTecLoginsFragments();
        mainActivity.addFragment(loginsFragments);
    }
}
