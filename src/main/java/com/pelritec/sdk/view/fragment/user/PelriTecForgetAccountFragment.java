/*
 * Recovers a forgotten account through a phone number and an SMS code. The get-code link sends a
 * code under the "code" purpose, and Next verifies the entered code under the same purpose,
 * handing phone and code to ForgetAccountCheckResult. Both handlers repeat the same phone checks,
 * so Next works on the entered phone and code whether or not a code was requested from this
 * screen.
 */
package com.pelritec.sdk.view.fragment.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecForgetAccountFragment extends BaseFragment {


    private EditText phoneInput;
    private EditText codeInput;
    TextView getCodeText;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_forget_account_layout";
    }

    @Override
    protected final void initViews() {
        phoneInput = (EditText) findViewByName("forgetAccountFgPhoneInput");
        codeInput = (EditText) findViewByName("forgetAccountFgCodeInput");
        getCodeText = (TextView) findViewByName("forgetAccountFgGetCode");
    }

    @Override
    protected final void initData2() {
        // Back and Next are looked up while wiring rather than kept in fields, since nothing else
        // here reads them.
        findViewByName("forgetAccountFgBack").setOnClickListener(view -> activity.onBackPressed());
        findViewByName("forgetAccountFgNext").setOnClickListener(this::onNextClick);
        getCodeText.setOnClickListener(this::onGetCodeClick);
    }

    private void onNextClick(View view) {
        String phone = BaseFragment.getTrimmedText(phoneInput);
        if (PelriTecUtils.isNullOrEmpty(phone)) {
            PelriTecToast.showMessage(getContext(), "请输入手机号");
            return;
        }
        if (!PelriTecUtils.isChinaPhone(phone)) {
            PelriTecToast.showMessage(getContext(), "手机号格式不正确");
            return;
        }
        String code = BaseFragment.getTrimmedText(codeInput);
        if (PelriTecUtils.isNullOrEmpty(code)) {
            PelriTecToast.showMessage(getContext(), "请输入验证码");
            return;
        }
        // Phone and code are stored in the result object so the step after verification can reuse
        // them without reading the inputs again.
        PelriTecCore.getInstance().verifyCode(activity, phone, code, "code", new ForgetAccountCheckResult(this, phone, code));
    }

    private void onGetCodeClick(View view) {
        String phone = BaseFragment.getTrimmedText(phoneInput);
        if (PelriTecUtils.isNullOrEmpty(phone)) {
            PelriTecToast.showMessage(getContext(), "请输入手机号");
            return;
        }
        if (!PelriTecUtils.isChinaPhone(phone)) {
            PelriTecToast.showMessage(getContext(), "手机号格式不正确");
            return;
        }
        PelriTecCore.getInstance().smsCode(activity, phone, "code", new ForgetCodeSentResult (this));
    }
}
