/*
 * Runs the first step of binding a phone to the account: the user picks a phone type from a popup
 * menu and enters a phone number and SMS code. Get-code and Next both check the number with the
 * same empty and format tests before calling PelriTecCore. Next asks the server to verify the code
 * and hands its callback the fragment, phone and code. submitPhone sends a phone and code to
 * bindTel or securePhone, depending on the label text the menu writes into telTypeResult.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.EditTextUtils;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

/**
 * @Description: 绑定账号 第一步
 */
public class PelriTecUserCenterBindAccountOneFragment extends PelriTecThreeUserCenterBaseFragment {

    private ConstraintLayout telTypeLayout;
    /**
     * Package-visible so submitPhone can read the chosen type; its text, not a stored id, decides
     * which endpoint is called.
     */
    TextView telTypeResult;
    private EditText phoneInput;
    private EditText codeInput;
    TextView getCodeButton;
    private PopupMenu telTypeMenu;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_bind_account_one_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        telTypeLayout = (ConstraintLayout) findViewByName("bindAccountUCFgTelType");
        telTypeResult = (TextView) findViewByName("bindAccountUCFgTelTypeResult");
        phoneInput = (EditText) findViewByName("bindAccountUCFgPhoneInput");
        codeInput = (EditText) findViewByName("bindAccountUCFgCodeInput");
        getCodeButton = (TextView) findViewByName("bindAccountUCFgGetCode");
    }

    @Override
    protected final void initData2() {
        findViewByName("bindAccountUCFgBack").setOnClickListener(v -> userCenterActivity.onBackPressed());
        findViewByName("bindAccountUCFgNext").setOnClickListener(this::onNextClick);
        // The menu is read only on click, so initListeners must have built it before the layout
        // can be tapped.
        telTypeLayout.setOnClickListener(v -> telTypeMenu.show());
        getCodeButton.setOnClickListener(this::onGetCodeClick);
    }

    private void onNextClick(View v) {
        final String phone = EditTextUtils.getTrimmedText(phoneInput);
        if (PelriTecUtils.isNullOrEmpty(phone)) {
            PelriTecToast.showMessage(getContext(), "请输入手机号");
            return;
        }

        if (!PelriTecUtils.isChinaPhone(phone)) {
            PelriTecToast.showMessage(getContext(), "手机号格式不正确");
            return;
        }

        // The code is read only after the phone passes both checks, so an empty phone reports that
        // error first even when the code is also empty.
        final String verifyCode = EditTextUtils.getTrimmedText(codeInput);
        if (PelriTecUtils.isNullOrEmpty(verifyCode)) {
            PelriTecToast.showMessage(getContext(), "请输入验证码");
            return;
        }

        // The "bind" purpose string matches the one used when requesting the SMS.
        PelriTecCore.getInstance().verifyCode(activity, phone, verifyCode, "bind",
                new BindAccountOneVerifiedCallback(PelriTecUserCenterBindAccountOneFragment.this, phone, verifyCode));
    }

    private void onGetCodeClick(View v) {
        final String phone = EditTextUtils.getTrimmedText(phoneInput);
        if (PelriTecUtils.isNullOrEmpty(phone)) {
            PelriTecToast.showMessage(getContext(), "请输入手机号");
            return;
        }

        if (!PelriTecUtils.isChinaPhone(phone)) {
            PelriTecToast.showMessage(getContext(), "手机号格式不正确");
            return;
        }

        PelriTecCore.getInstance().smsCode(activity, phone, "bind",
                new BindAccountOneSmsSentCallback(PelriTecUserCenterBindAccountOneFragment.this));
    }

    @Override
    protected final void initListeners() {
        super.initListeners();

        telTypeMenu = new PopupMenu(userCenterActivity, telTypeLayout);
        telTypeMenu.getMenuInflater().inflate(getMenuId(), telTypeMenu.getMenu());
        telTypeMenu.setOnMenuItemClickListener(item -> {
            // Only the item whose id equals getPhoneSpinnerId() selects the bind label; any other
            // item selects the secure label. Returning false leaves the click unconsumed.
            if (item.getItemId() == getPhoneSpinnerId()) {
                telTypeResult.setText("绑定手机");
            } else {
                telTypeResult.setText("密保手机");
            }
            return false;
        });
    }

    static void submitPhone(PelriTecUserCenterBindAccountOneFragment fragment,
                            String phoneNum, String verifyCode) {
        // Any label text other than the exact bind label, including text the menu never set, takes
        // the secure phone branch.
        if ("绑定手机".equals(fragment.telTypeResult.getText().toString())) {
            PelriTecCore.getInstance().bindTel(fragment.activity, phoneNum, verifyCode, new BindAccountOneSuccessCallback(fragment));
        } else { //密保手机
            PelriTecCore.getInstance().securePhone(fragment.activity, phoneNum, verifyCode, new BindAccountOneDoneCallback(fragment));
        }
    }
}
