/*
 * Shows the signed-in user's name and masked phone number, sends an SMS code with purpose "unbind"
 * to that number, and submits the typed code for checking with the same purpose. The bundle given
 * to setBundle picks the number, the title text and phoneType. The send and verify results go to
 * ChangeBindPhoneSmsSentCallback and ChangeBindPhoneNextCallback, which both receive this
 * fragment. initListeners writes into the views that initViews looks up, so those views must be
 * found first.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.EditTextUtils;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecUCChangeBindPhoneFragment extends PelriTecThreeUserCenterBaseFragment {
    private EditText codeInput;
    private TextView accountText, telText, titleText;
    TextView getCodeText;
    private Button nextButton;
    private String phone;
    private Bundle bundle;
    /**
     * Set to 1 for the bound phone or 2 for the security phone; stays 0 when no bundle was given.
     */
    int phoneType;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_uc_change_bind_phone_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        accountText = (TextView) findViewByName("changeBindPhoneUCFgAccount");
        telText = (TextView) findViewByName("changeBindPhoneUCFgTel");
        getCodeText = (TextView) findViewByName("changeBindPhoneUCFgGetCode");
        codeInput = (EditText) findViewByName("changeBindPhoneUCFgCodeInput");
        nextButton = (Button) findViewByName("changeBindPhoneUCFgNext");
        titleText = (TextView) findViewByName("changeBindPhoneUCFgTitle");
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        accountText.setText(PelriTecConfig.pelriTecUser.getName());
        // With no bundle, phone stays null, the title keeps its layout text, and hidePhoneNumber
        // receives null.
        if (bundle != null) {
            int p = bundle.getInt("phoneType");
            // Example: phoneType 0 selects the bound phone; 1, or any other value, selects the
            // security phone from getSp_phone.
            if (p == 0) {
                phoneType = 1;
                titleText.setText("更换绑定手机");
                phone = PelriTecConfig.pelriTecUser.getPhone();
            } else {
                phoneType = 2;
                titleText.setText("更换密保手机");
                phone = PelriTecConfig.pelriTecUser.getSp_phone();
            }
        }
        telText.setText(PelriTecUtils.hidePhoneNumber(phone));
    }

    @Override
    protected final void initData2() {
        findViewByName("changeBindPhoneUCFgBack").setOnClickListener(v -> activity.onBackPressed());
        getCodeText.setOnClickListener(this::sendCode);
        nextButton.setOnClickListener(this::submitCode);
    }

    /**
     * Must be called before initListeners runs, or the bundle is still null there and its settings
     * are ignored.
     */
    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    //发送验证码
    private void sendCode(View view) {
        PelriTecCore.getInstance().smsCode(activity, phone, "unbind",
                new ChangeBindPhoneSmsSentCallback(PelriTecUCChangeBindPhoneFragment.this));
    }

    /**
     * An empty code stops here with a toast. Otherwise the code is also passed to the callback so
     * the next step can reuse it.
     */
    private void submitCode(View v) {
        String code = EditTextUtils.getText(codeInput);
        if (PelriTecUtils.isNullOrEmpty(code)) {
            PelriTecToast.showMessage(getContext(), "请输入验证码");
            return;
        }
        PelriTecCore.getInstance().verifyCode(activity, phone, code, "unbind",
                new ChangeBindPhoneNextCallback(PelriTecUCChangeBindPhoneFragment.this, code));
    }
}
