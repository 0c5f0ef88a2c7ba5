/*
 * Collects a new account name and password for registration and validates them before moving on.
 * Clicking next runs the local checks in onNextClicked. checkNameAndProceed then asks
 * PelriTecCore.checkName to vet the name and, on success, hands the account and MD5 password to
 * the verification screen. Focusing the password field triggers an earlier name check, and the
 * agreement checkbox state is mirrored into the static agreementChecked flag.
 */
package com.pelritec.sdk.view.fragment.user;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

import java.util.regex.Pattern;

/**
 * @Description 注册账号界面
 */
public class PelriTecAccountRegFragment extends BaseFragment {
    /**
     * matches() tests the whole string, so only an account made entirely of digits matches. For
     * example, "123456" matches and "a12345" does not.
     */
    private static final Pattern digitsPattern = Pattern.compile("[0-9]*");
    private TextView agreementView;
    private TextView policyView;
    private CheckBox agreeCheck;
    EditText accountInput;
    EditText passwordInput;
    private Button nextButton;
    /**
     * The flag is static, so it is shared across instances of this fragment. It follows the
     * checkbox and is cleared on back.
     */
    static boolean agreementChecked = false;

    // 账号注册
    private void onNextClicked(View v) {
        String account = getTrimmedText(accountInput);
        if (PelriTecUtils.isNullOrEmpty(account)) {
            PelriTecToast.showMessage(getContext(), "账号不能为空");
            return;
        }
        // The minimum length is 6 characters after trimming.
        if (account.length() < 6) {
            PelriTecToast.showMessage(getContext(), "账号至少6位");
            return;
        }
        // An account made only of digits is rejected, while one containing any non-digit passes.
        if (digitsPattern.matcher(account).matches()) {
            PelriTecToast.showMessage(getContext(), "首字符必须非数字");
            return;
        }
        String password = getTrimmedText(passwordInput);
        if (PelriTecUtils.isNullOrEmpty(password)) {
            PelriTecToast.showMessage(getContext(), "密码不能为空");
            return;
        }
        if (password.length() < 6) {
            PelriTecToast.showMessage(getContext(), "密码至少6位");
            return;
        }
        // The agreement is checked last, only after both fields are valid.
        if (!agreeCheck.isChecked()) {
            PelriTecToast.showMessage(getContext(), "未同意用户协议");
            return;
        }
        checkNameAndProceed(account, password);
    }

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_account_reg_layout";
    }

    @Override
    protected final void initViews() {
        agreementView = (TextView) findViewByName("accountRegFgAgreement");
        policyView = (TextView) findViewByName("accountRegFgPolicy");
        agreeCheck = (CheckBox) findViewByName("accountRegFgAgreeCheck");
        accountInput = (EditText) findViewByName("accountRegFgAccountInput");
        passwordInput = (EditText) findViewByName("accountRegFgPwdInput");
        nextButton = (Button) findViewByName("accountRegFgNext");
    }

    @Override
    protected final void initData2() {
        agreementView.setOnClickListener(v -> mainActivity.gotoUserAgreementFragment(0));
        policyView.setOnClickListener(v -> mainActivity.gotoPolicyProtocolFragment());
        // 返回
        findViewByName("accountRegFgBack").setOnClickListener(v -> {
            if (agreementChecked) {
                agreementChecked = false;
            }
            activity.onBackPressed();
        });
        // 下一步
        nextButton.setOnClickListener(this::onNextClicked);
        // The listener is attached to the password field, so the account entered so far is checked
        // when the password field gains focus.
        passwordInput.setOnFocusChangeListener(this::onAccountFocusChanged);
        agreeCheck.setOnCheckedChangeListener((compoundButton, checked) -> agreementChecked = checked);
    }

    private void onAccountFocusChanged(View view, boolean b) {
        if (b) {
            String dName = getTrimmedText(accountInput);
            // 验证账号是否至少6位
            if (dName.length() < 6) {
                PelriTecToast.showMessage(activity, "请先完善账号");
                PelriTecUtils.simulationClick(accountInput);
                return;
            }
            // 验证用户名
            String name = getTrimmedText(accountInput);
            if (PelriTecUtils.isNullOrEmpty(name)) {
                PelriTecToast.showMessage((mainActivity), "请输入用户名");
                PelriTecUtils.simulationClick(accountInput);
                return;
            }
            // An empty string is passed as the third argument, and the result is handled by
            // AccountRegResult.
            PelriTecCore.getInstance().checkName(activity, name, "", new AccountRegResult(this));
        }
    }


    private void checkNameAndProceed(final String account, final String password) {
        // The name is checked again remotely at submit time, regardless of what the focus check
        // returned.
        PelriTecCore.getInstance().checkName(this.activity, account, "", new PelriTecDelegateCallBack.CommonResult() {
            @Override
            public void onComplete(PelriTecDataJson resultJson, Bundle nouse) {
                Bundle bundle = new Bundle();
                bundle.putString("account", account);
                // Only the MD5 of the password goes into the bundle, under "pwd".
                bundle.putString("pwd", PelriTecUtils.md5(password));
                // Passing true with the bundle opens verification for registration, whereas the
                // login screen calls it with false.
                mainActivity.goToApprovedFragment(true, bundle);
            }

            @Override
            public void onError(Context context, int errorCode, String errorMsg) {
                super.onError(context, errorCode, errorMsg);
            }
        });
    }
}
