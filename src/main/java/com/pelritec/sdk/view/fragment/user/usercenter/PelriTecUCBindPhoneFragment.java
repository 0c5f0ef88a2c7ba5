/*
 * Binds or replaces the bound phone (type 1) or the secure phone (type 2) through an SMS code
 * flow. setBundle must run before initListeners, which reads phoneType, isResetPhone with
 * unbindCode, and an optional title from the bundle. "Get code" sends a "bind" SMS to the typed
 * number, and "OK" verifies it through BindPhoneCallback. The static bindPhone and changePhone
 * methods pick the server call from phoneType, and changePhone also passes the earlier unbindCode.
 * showBoundDialog offers the secure-phone route when a number is already taken.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecDialog;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecUCBindPhoneFragment extends PelriTecThreeUserCenterBaseFragment {
    private EditText phoneInput;
    private EditText codeInput;
    TextView getCodeText;
    private TextView titleText;

    /**
     * Stays 0 when no bundle was given. In that case onGetCodeClicked compares against the secure
     * phone, and neither static method makes a call.
     */
    private int phoneType;
    /**
     * Set only when isResetPhone is true; changePhone passes it to the server.
     */
    private String unbindCode;
    boolean isResetPhone;

    private Bundle arguments;
    
    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_bind_phone_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        phoneInput = (EditText) findViewByName("bindPhoneUCFgPhoneInput");
        codeInput = (EditText) findViewByName("bindPhoneUCFgCodeInput");
        getCodeText = (TextView) findViewByName("bindPhoneUCFgGetCode");
        titleText = (TextView) findViewByName("bindPhoneUCFgTitle");
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        if (arguments != null) {
            phoneType = arguments.getInt("phoneType");
            if (phoneType == 2)  //1绑定手机 2 密保手机
                titleText.setText("绑定密保手机");
            isResetPhone = arguments.getBoolean("isResetPhone", false);
            if (isResetPhone) {
                unbindCode = arguments.getString("unbindCode");
                if (phoneType == 1)  //1绑定手机 2 密保手机
                    titleText.setText("更换绑定手机");
                else titleText.setText("更换密保手机");
            }
            // A non-empty title overrides both titles set above. For example, type 2 with title
            // "绑定密保手机" ends with that text.
            String title = arguments.getString("title");
            if (!PelriTecUtils.isNullOrEmpty(title)) titleText.setText(title);
        }
    }

    @Override
    protected final void initData2() {
        findViewByName("bindPhoneUCFgBack").setOnClickListener(view -> activity.onBackPressed());
        findViewByName("bindPhoneUCFgOk").setOnClickListener(this::onBindClicked);
        getCodeText.setOnClickListener(this::onGetCodeClicked);
    }


    private void onGetCodeClicked(View v) {
        String phone = BaseFragment.getTrimmedText(phoneInput);
        if (PelriTecUtils.isChinaPhone(phone)) {
            if (phoneType == 1) {
                // Refuses to send a code to the number already stored in the chosen slot.
                if (PelriTecConfig.pelriTecUser.getPhone().equals(phone)) {
                    PelriTecToast.showMessage(getContext(), "请输入其他手机号");
                    return;
                }
            } else {
                if (PelriTecConfig.pelriTecUser.getSp_phone().equals(phone)) {
                    PelriTecToast.showMessage(getContext(), "请输入其他手机号");
                    return;
                }
            }
            // The purpose "bind" must match the one passed to verifyCode in onBindClicked.
            PelriTecCore.getInstance().smsCode(activity, phone, "bind", new BindPhoneSmsSentCallback(this));
        } else PelriTecToast.showMessage(getContext(), "请输入正确的手机号");
    }

    private void onBindClicked(View v) {
        String phone = BaseFragment.getTrimmedText(phoneInput);
        if (PelriTecUtils.isChinaPhone(phone)) {
            String trimmedText = BaseFragment.getTrimmedText(codeInput);
            if (!PelriTecUtils.isNullOrEmpty(trimmedText)) {
                // The callback keeps the phone and code so the follow-up bind or change call can
                // send the same code.
                PelriTecCore.getInstance().verifyCode(activity, phone, trimmedText, "bind",
                        new BindPhoneCallback(this, phone, trimmedText));
            } else PelriTecToast.showMessage(getContext(), "请输入验证码");
        } else PelriTecToast.showMessage(getContext(), "请输入正确的手机号");
    }


    /**
     * The submit button opens the bind page for a secure phone when none exists. Otherwise it
     * shows the existing secure phone through the bound page with index 1. Both buttons dismiss
     * the dialog.
     */
    final void showBoundDialog() {
        PelriTecDialog.getInstance(userCenterActivity)
                .setTitle("当前手机号已绑定账号，请更换手机号或选择绑定密保手机（同一手机号可用于多个账号的密保手机）")
                .setCancelBtnText("更换手机号").setCancelClickListener(PelriTecDialog::dismiss)
                .setSubmitBtnText("绑定密保手机").setSubmitClickListener(dialog -> {
                    if (PelriTecUtils.isNullOrEmpty(PelriTecConfig.pelriTecUser.getSp_phone())) { //绑定密保手机 请输入手机号
                        Bundle bundle = new Bundle();
                        bundle.putInt("phoneType", 2);
                        bundle.putString("title", "绑定密保手机");
                        userCenterActivity.goToPelriTecUCBindPhoneFragment(bundle);
                    } else userCenterActivity.goToPelriTecUCBoundFragment(1);
                    dialog.dismiss();
                })
                .show();
    }

    public void setBundle(Bundle bundle) {
        arguments = bundle;
    }

    /**
     * Type 1 calls bindTel with a callback whose name indicates retry handling, and type 2 calls
     * securePhone. Any other type does nothing.
     */
    static void bindPhone(PelriTecUCBindPhoneFragment fragmentBase, String phone, String code) {
        if (fragmentBase.phoneType == 1)
            PelriTecCore.getInstance().bindTel(fragmentBase.activity, phone,
                    code, new BindPhoneSuccessWithRetryCallback(fragmentBase));
        else if (fragmentBase.phoneType == 2)
            PelriTecCore.getInstance().securePhone(fragmentBase.activity,
                    phone, code, new BindPhoneSuccessCallback(fragmentBase));
    }

    /**
     * The argument order differs between the two calls. changeTel takes unbindCode before the new
     * code, while changeSecurePhone takes the new code before unbindCode.
     */
    static void changePhone(PelriTecUCBindPhoneFragment fragmentBase, String phone, String code) {
        if (fragmentBase.phoneType == 1)
            PelriTecCore.getInstance().changeTel(fragmentBase.activity,
                    phone, fragmentBase.unbindCode, code, new ChangeBindSuccessCallback(fragmentBase));
        else if (fragmentBase.phoneType == 2)
            PelriTecCore.getInstance().changeSecurePhone(fragmentBase.activity,
                    phone, code, fragmentBase.unbindCode, new ChangeBindSuccessNotifyCallback(fragmentBase));
    }
}
