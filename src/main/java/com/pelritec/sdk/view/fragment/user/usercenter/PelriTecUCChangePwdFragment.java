/*
 * Reads a new password twice, checks it, and sends its MD5 digest to one of three server calls
 * chosen from the bundle. With changeAcPwd true, resetPwdByTel runs with the SMS code from the
 * earlier step and a flag that is true when phoneType is 1. Otherwise setPhonePwd picks between
 * phoneReg on the user's phone and resetPhonePwd with the code. Each call reports to its own
 * callback, and all three callbacks receive this fragment.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.EditTextUtils;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecUCChangePwdFragment extends PelriTecThreeUserCenterBaseFragment {
    private EditText pwdInput, confirmInput;
    /**
     * Without a bundle this stays false and setPhonePwd stays false, so submit ends in
     * resetPhonePwd with a null phoneCode.
     */
    private boolean changeAcPwd;
    private String phoneCode;
    private int phoneType;
    private Bundle bundle;
    private boolean setPhonePwd;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_uc_change_pwd_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        pwdInput = (EditText) findViewByName("commitChangePwdUcFgPwdInput");
        confirmInput = (EditText) findViewByName("commitChangePwdUcFgCommitInput");
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        if (bundle != null) {
            // A bundle that lacks the key counts as changing the account password.
            changeAcPwd = bundle.getBoolean("changeAcPwd", true);
            phoneCode = bundle.getString("code");
            if (changeAcPwd) {
                // phoneType is read only on this branch, because only resetPwdByTel uses it.
                phoneType = bundle.getInt("phoneType");
            } else {
                // The title is changed only when not changing the account password.
                setPhonePwd = bundle.getBoolean("setPhonePwd", false);
                ((TextView)findViewByName("cx_pwd_title")).setText("设置密码");
            }
        }
    }

    @Override
    protected final void initData2() {
        findViewByName("commitChangePwdUcFgBack").setOnClickListener(v -> userCenterActivity.onBackPressed());
        findViewByName("commitChangePwdUcFgOk").setOnClickListener(this::submit);
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * The checks run in this order: empty input, length under 6, then a mismatch with the
     * confirmation. For example, "12345" is rejected, "123456" passes the length check, and then
     * it must equal the second field exactly.
     */
    private void submit(View view) {
        String pwd = EditTextUtils.getText(pwdInput);
        if (PelriTecUtils.isNullOrEmpty(pwd)) {
            PelriTecToast.showMessage(getContext(), "请输入密码");
            return;
        }
        if (pwd.length() < 6) {
            PelriTecToast.showMessage(getContext(), "密码至少6位");
            return;
        }
        String confPwd = EditTextUtils.getText(confirmInput);
        if (!pwd.equals(confPwd)) {
            PelriTecToast.showMessage(getContext(), "两次密码不一致");
            return;
        }
        // Every branch passes only PelriTecUtils.md5(pwd), never the typed password itself.
        if (changeAcPwd) {
            PelriTecCore.getInstance().resetPwdByTel(activity, phoneType == 1, phoneCode, PelriTecUtils.md5(pwd),
                    new ChangePwdSuccessCallback(PelriTecUCChangePwdFragment.this));
        } else {
            if (setPhonePwd) {
                PelriTecCore.getInstance().phoneReg(activity, PelriTecConfig.pelriTecUser.getPhone(), PelriTecUtils.md5(pwd),
                        new SetPwdSuccessCallback(PelriTecUCChangePwdFragment.this));
            } else {
                PelriTecCore.getInstance().resetPhonePwd(activity, PelriTecUtils.md5(pwd), phoneCode,
                        new ChangePwdSuccessLogoutCallback(PelriTecUCChangePwdFragment.this));
            }
        }
    }
}
