/*
 * First step of changing the password by phone. It shows the masked bound phone, and the get-code
 * view sends an SMS with purpose "passwd" to PelriTecConfig.pelriTecUser.getPhone(). After a send
 * completes, it shows a toast and starts a countdown on the get-code view on the main thread. The
 * next button verifies the typed code for the same phone and purpose, and hands the result to
 * PhonePwdChangeVerifiedCallback along with the code.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecThreadUtils;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.EditTextUtils;
import com.pelritec.sdk.payment.SmsCodeCountDownTimer;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecUCPhonePwdChangeFragment extends PelriTecThreeUserCenterBaseFragment {
    private TextView phoneText, getCodeText;
    private EditText codeInput;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_phone_change_pwd_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        phoneText = (TextView) findViewByName("phoneChangePwdUCFgTel");
        codeInput = (EditText) findViewByName("phoneChangePwdUCFgCodeInput");
        getCodeText = (TextView) findViewByName("phoneChangePwdUCFgGetCode");
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        phoneText.setText(PelriTecUtils.hidePhoneNumber(PelriTecConfig.pelriTecUser.getPhone()));
    }

    @Override
    protected final void initData2() {
        findViewByName("phoneChangePwdUCFgBack").setOnClickListener(v -> userCenterActivity.onBackPressed());
        getCodeText.setOnClickListener(v -> sendCode());
        findViewByName("phoneChangePwdUCFgNext").setOnClickListener(this::submitCode);
    }

    private void sendCode() {
        PelriTecCore.getInstance().smsCode(activity, PelriTecConfig.pelriTecUser.getPhone(), "passwd",
                new PelriTecDelegateCallBack.CommonResult() {
                    @Override
                    public void onComplete(PelriTecDataJson data, Bundle extraInfo) {
                        PelriTecToast.showMessage(getContext(), "短信发送成功");
                        // The timer is built on the main thread because it is bound to
                        // getCodeText, a view.
                        PelriTecThreadUtils.getInstance().excuteInMainThread(new Runnable() {
                            @Override
                            public void run() {
                                // Each completed send creates and starts a new timer on the same
                                // view.
                                SmsCodeCountDownTimer timer = new SmsCodeCountDownTimer(getCodeText);
                                timer.start();
                            }
                        });
                    }
                });
    }

    /**
     * An empty code stops with a toast before any request is made.
     */
    private void submitCode(View view) {
        String code = EditTextUtils.getText(codeInput);
        if (PelriTecUtils.isNullOrEmpty(code)) {
            PelriTecToast.showMessage(getContext(), "请输入验证码");
            return;
        }
        // Uses the same phone and purpose string as sendCode. The code is also passed to the
        // callback for the following step.
        PelriTecCore.getInstance().verifyCode(activity, PelriTecConfig.pelriTecUser.getPhone(), code, "passwd",
                new PhonePwdChangeVerifiedCallback(PelriTecUCPhonePwdChangeFragment.this, code));
    }

}
