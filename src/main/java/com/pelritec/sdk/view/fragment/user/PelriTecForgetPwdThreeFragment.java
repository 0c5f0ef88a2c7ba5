/*
 * Last step of password recovery: takes the new password twice and submits it with the account,
 * phone, verification code and phone type handed over in a bundle. setBundle must come before
 * initListeners, which copies those bundle values into fields and shows the account; without a
 * bundle the fields stay null or 0.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecForgetPwdThreeFragment extends BaseFragment {

    private EditText pwdInput;
    private EditText commitInput;
    private String account;
    private Bundle bundle;
    private TextView accountText;
    private String code;
    private String tel;
    private int phoneType;

    @Override
    protected final void initViews() {
        accountText = (TextView) findViewByName("forgetPwdThreeFgAccount");
        pwdInput = (EditText) findViewByName("forgetPwdThreeFgPwdInput");
        commitInput = (EditText) findViewByName("forgetPwdThreeFgCommitInput");

    }

    @Override
    protected final void initListeners() {
        if (bundle != null) {
            account = bundle.getString("account");
            accountText.setText(account);
            code = bundle.getString("code");
            tel = bundle.getString("tel");
            // getInt yields 0 when the key is absent, which later becomes a false flag in
            // resetPwd.
            phoneType = bundle.getInt("phoneType");
        }
    }

    @Override
    protected final void initData2() {
        findViewByName("forgetPwdThreeFgBack").setOnClickListener(view -> activity.onBackPressed());
        findViewByName("forgetPwdThreeFgOk").setOnClickListener(this::onOkClick);
    }

    private void onOkClick(View view) {
        String pwd = BaseFragment.getTrimmedText(pwdInput);
        if (PelriTecUtils.isNullOrEmpty(pwd)) {
            PelriTecToast.showMessage(getContext(), "请输入密码");
            return;
        }
        // Length is counted on the trimmed text, so e.g. "abc12" with surrounding spaces counts 5
        // characters and is rejected.
        if (pwd.length() < 6) {
            PelriTecToast.showMessage(getContext(), "密码至少6位");
            return;
        }
        String commit = BaseFragment.getTrimmedText(commitInput);
        if (PelriTecUtils.isNullOrEmpty(commit)) {
            PelriTecToast.showMessage(getContext(), "请确定密码");
            return;
        }
        // Both entries are trimmed before comparing, so they may differ in leading or trailing
        // spaces and still match.
        if (!pwd.equals(commit)) {
            PelriTecToast.showMessage(getContext(), "两次密码输入不一致");
            return;
        }
        // Only the MD5 hash of the password is passed; phoneType 1 maps to true and any other
        // value, including the default 0, to false.
        PelriTecCore.getInstance().resetPwd(activity, tel, PelriTecUtils.md5(pwd), code, phoneType == 1, account, new ForgetPwdDoneResult(this));
    }

    public void setBundle(Bundle b) {
        bundle = b;
    }

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_forget_pwd_three_layout";
    }
}
