/*
 * Password-setting screen for the current phone user. OK validates the typed password and
 * registers it against the phone number in PelriTecConfig.pelriTecUser, while the enter-game link
 * skips setting one. Both paths rely on that shared user object being filled before this screen
 * opens.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecLoginPhoneSetPwdFragment extends BaseFragment {

    private Button okButton;
    private EditText pwdInput;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_login_phone_setpwd_layout";
    }

    @Override
    protected final void initViews() {
        okButton = (Button) findViewByName("settingPwdFgOk");
        pwdInput = (EditText) findViewByName("settingPwdFgInput");
    }

    @Override
    protected final void initData2() {
        okButton.setOnClickListener(this::onOkClick);

        //进入游戏
        findViewByName("settingPwdFgEnterGame")
                .setOnClickListener((v) -> enterGame());
    }

    private void enterGame() {
        // Only an identify of 0 leads to the approval screen; for every other value the user info
        // is fetched again and mainActivity.updateUser receives the fresh result.
        if (PelriTecConfig.pelriTecUser.getIdentify() == 0) {
            mainActivity.goToApprovedFragment(false);
        } else {
            //进入游戏
            PelriTecCore.getInstance().userInfo(activity, new PelriTecDelegateCallBack.CommonResult() {
                @Override
                public void onComplete(PelriTecDataJson json, Bundle extraData) {
                    mainActivity.updateUser(json.getResult(), extraData);
                }
            });
        }
    }

    private void onOkClick(View view) {
        String password = getTrimmedText(pwdInput);
        if (PelriTecUtils.isNullOrEmpty(password)) {
            PelriTecToast.showMessage(getContext(), "请输入密码");
            return;
        } else if (password.length() < 6) {
            PelriTecToast.showMessage(getContext(), "密码至少6位");
            return;
        }
        //密码MD5加密
        String passwordMd5 = PelriTecUtils.md5(password);
        //username
        String username = PelriTecConfig.pelriTecUser.getPhone();
        // The phone number serves as the username, and the password goes out only as its md5
        // value; SetPwdCallback holds this fragment to handle the outcome.
        PelriTecCore.getInstance().phoneReg(activity, username, passwordMd5,
                new SetPwdCallback(PelriTecLoginPhoneSetPwdFragment.this));
    }
}
