package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;

/**
 * Writes fetched user info into the shared PelriTecConfig user. No view is touched here.
 */
final class UserInfoCallback extends PelriTecDelegateCallBack.CommonResult {

    @Override
    public void onComplete(PelriTecDataJson json, Bundle extra) {
        PelriTecConfig.pelriTecUser.update(json);
    }
}
