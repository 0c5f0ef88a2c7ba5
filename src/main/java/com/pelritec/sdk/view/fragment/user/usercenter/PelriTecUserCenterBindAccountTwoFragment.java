/*
 * Collects an account name, a password and its confirmation for the second step of binding an
 * account. Focus listeners on the two password fields push focus back to the first field that is
 * still too short, and focusing the password field also checks the name with the server. The bind
 * button repeats the local checks in order, then calls checkName with a BindAccountCallback that
 * carries the name, the password and the visitor state.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.view.View;
import android.widget.EditText;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.EditTextUtils;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

import java.util.regex.Pattern;

/**
 * @Description: 绑定账号 第二步
 */
public class PelriTecUserCenterBindAccountTwoFragment extends PelriTecThreeUserCenterBaseFragment {
    /**
     * matches() needs the whole name to be digits: "123456" is rejected, while "a12345" and
     * "1abcde" pass.
     */
    private static final Pattern digitsPattern = Pattern.compile("[0-9]*");

    EditText accountInput;
    private EditText pwdInput;
    private EditText commitInput;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_bind_account_two_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();

        accountInput = (EditText) findViewByName("bindAccountTwoUCFgAccountInput");
        pwdInput = (EditText) findViewByName("bindAccountTwoUCFgPwdInput");
        commitInput = (EditText) findViewByName("bindAccountTwoUCFgCommitInput");
    }

    @Override
    protected final void initData2() {
        findViewByName("bindAccountTwoUCFgBack").setOnClickListener(v -> userCenterActivity.onBackPressed());
        findViewByName("bindAccountTwoUCFgBind").setOnClickListener(this::onBindClick);

        pwdInput.setOnFocusChangeListener(this::onPwdFocusChange);
        commitInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                // Account is checked before password, and the early return means only one toast
                // and one focus move happen per focus gain.
                if (EditTextUtils.getTrimmedText(accountInput).length() < 6) {
                    //账号不能少于6个字符
                    PelriTecToast.showMessage(userCenterActivity, "请先完善账号");
                    accountInput.requestFocus();
                    return;
                }
                if (EditTextUtils.getTrimmedText(pwdInput).length() < 6) {
                    PelriTecToast.showMessage(userCenterActivity, "请先输入密码");
                    pwdInput.requestFocus();
                }
            }
        });
    }

    private void onPwdFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Lengths are measured on the trimmed text, so "  abc  " counts as 3 and fails.
            if (EditTextUtils.getTrimmedText(accountInput).length() < 6) {
                //账号不能少于6个字符
                PelriTecToast.showMessage(userCenterActivity, "请先完善账号");
                accountInput.requestFocus();
                return;
            }
            final String userName = EditTextUtils.getTrimmedText(accountInput);
            if (PelriTecUtils.isNullOrEmpty(userName)) {
                PelriTecToast.showMessage(userCenterActivity, "请输入用户名");
                accountInput.requestFocus();
                return;
            }

            // The name goes to the server as soon as the password field gains focus, before any
            // password is typed.
            PelriTecCore.getInstance().checkName(activity, userName, "", new BindAccountTwoErrorCallback(PelriTecUserCenterBindAccountTwoFragment.this));
        }
    }

    private void onBindClick(View v) {
        final String userName = EditTextUtils.getTrimmedText(accountInput);
        if (PelriTecUtils.isNullOrEmpty(userName)) {
            PelriTecToast.showMessage(getContext(), "请输入账号");
            return;
        }
        //账号至少6个字符
        if (userName.length() < 6) {
            PelriTecToast.showMessage(getContext(), "账号至少6位");
            return;
        }
        //账号不能全为数字
        if (digitsPattern.matcher(userName).matches()) {
            PelriTecToast.showMessage(getContext(), "首字符必须非数字");
            return;
        }

        final String pwd = EditTextUtils.getTrimmedText(pwdInput);
        if (PelriTecUtils.isNullOrEmpty(pwd)) {
            PelriTecToast.showMessage(getContext(), "请输入密码");
            return;
        }
        //密码至少6个字符
        if (pwd.length() < 6) {
            PelriTecToast.showMessage(getContext(), "密码至少6位");
            return;
        }
        //两次密码输入需一致
        final String commitPwd = EditTextUtils.getTrimmedText(commitInput);
        // The confirmation has no emptiness check of its own; an empty confirmation fails here
        // because the password is already at least 6 characters.
        if (!pwd.equals(commitPwd)) {
            PelriTecToast.showMessage(getContext(), "两次密码输入不一致");
            return;
        }

        // Visitor state is read now, before the asynchronous name check, and handed to the
        // callback with the name and password.
        boolean isBindAcAfter = PelriTecConfig.pelriTecUser.isVisitor();

        PelriTecCore.getInstance().checkName(activity, userName, "", new BindAccountCallback(this, isBindAcAfter, userName, pwd));
    }
}
