/*
 * Middle step of password recovery: shows the account from the bundle, asks the core for the
 * account's phones, lets the user pick the bound or the security phone from a popup menu, then
 * requests and verifies an SMS code for that phone. The label in telTypeResult is the shared
 * state. The code-request and Next handlers both read it to choose phone and purpose, so a code is
 * verified against the phone and purpose it was sent for as long as the choice is unchanged
 * between the two clicks.
 */
package com.pelritec.sdk.view.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecForgetPwdTwoFragment extends BaseFragment {
    private Bundle bundle;
    private TextView accountText;
    TextView phoneText;
    ConstraintLayout telTypeLayout;
    TextView telTypeResult;
    private PopupMenu telTypeMenu;
    private EditText codeInput;
    TextView getCodeText;
    String account;
    String bindPhone;
    String secretPhone;

    public void setBundle(Bundle b) {
        bundle = b;
    }

    /**
     * A label equal to the bound-phone text selects bindPhone with the "passwd" purpose; any other
     * label, including whatever the layout shows before a menu choice, selects secretPhone with
     * "code".
     */
    private void onGetCodeClick(View view) {
        String phone;
        String method;
        if ("绑定手机".equals(telTypeResult.getText())) {
            phone = bindPhone;
            method = "passwd";
        } else {
            phone = secretPhone;
            method = "code";
        }
        PelriTecCore.getInstance().smsCode(activity, phone, method, new ForgetPwdSendCodeResult(this));
    }

    @Override
    protected final void initViews() {
        accountText = (TextView) findViewByName("forgetPwdTwoFgAccount");
        phoneText = (TextView) findViewByName("forgetPwdTwoFgPhone");
        telTypeLayout = (ConstraintLayout) findViewByName("forgetPwdTwoFgTelType");
        telTypeResult = (TextView) findViewByName("forgetPwdTwoFgTelTypeResult");
        // Built here because initData2 attaches its item listener and the selector's click shows
        // it; anchoring to telTypeLayout opens it next to the selector.
        telTypeMenu = new PopupMenu(mainActivity, telTypeLayout);
        telTypeMenu.getMenuInflater().inflate(getMenuId(), telTypeMenu.getMenu());
        getCodeText = (TextView) findViewByName("forgetPwdTwoFgGetCode");
        codeInput = (EditText) findViewByName("forgetPwdTwoFgCodeInput");
    }

    @Override
    protected final void initListeners() {
        // No null check: setBundle must be called with a bundle before this runs, or getString
        // throws a NullPointerException.
        account = bundle.getString("account");
        accountText.setText(account);
        PelriTecCore.getInstance().userPhone(activity, account, new ForgetPwdPhoneResult(this));
    }

    @Override
    protected final void initData2() {
        findViewByName("forgetPwdTwoFgBack").setOnClickListener(view -> activity.onBackPressed());
        findViewByName("forgetPwdTwoFgNext").setOnClickListener(this::onNextClick);
        telTypeMenu.setOnMenuItemClickListener(item -> {
            // Only the item matching getPhoneSpinnerId selects the bound phone; every other item
            // selects the security phone, and the number shown is masked by hidePhoneNumber.
            if (item.getItemId() == getPhoneSpinnerId()) {
                telTypeResult.setText("绑定手机");
                phoneText.setText(PelriTecUtils.hidePhoneNumber(bindPhone));
            } else {
                telTypeResult.setText("密保手机");
                phoneText.setText(PelriTecUtils.hidePhoneNumber(secretPhone));
            }
            // Returning false reports the click as not consumed; label and phone text are already
            // updated by then.
            return false;
        });
        telTypeLayout.setOnClickListener(view -> telTypeMenu.show());
        getCodeText.setOnClickListener(this::onGetCodeClick);
    }

    private void onNextClick(View view) {
        String phone;
        String method;
        if ("绑定手机".equals(telTypeResult.getText())) {
            phone = bindPhone;
            method = "passwd";
        } else {
            phone = secretPhone;
            method = "code";
        }
        String code = BaseFragment.getTrimmedText(codeInput);
        if (PelriTecUtils.isNullOrEmpty(code)) {
            PelriTecToast.showMessage(getContext(), "请输入验证码");
            return;
        }
        // The code and chosen phone travel in ForgetPwdNextResult, so whatever follows
        // verification has them without reading the views again.
        PelriTecCore.getInstance().verifyCode(activity, phone, code, method, new ForgetPwdNextResult(this, code, phone));
    }

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_forget_pwd_two_layout";
    }
}
