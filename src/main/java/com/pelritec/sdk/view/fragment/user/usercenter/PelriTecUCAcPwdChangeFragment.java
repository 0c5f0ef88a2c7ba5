/*
 * Lets the user confirm a phone by SMS code before changing the account password. The view setup
 * binds the views by resource name, initListeners fills in the account name and picks which phone
 * to show from the cached user in PelriTecConfig, and initData2 wires the clicks. The text of
 * telTypeResult is the shared state: both sending a code and verifying it read that label to
 * choose the phone number, and verifying also uses it to choose the phone type passed on.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecUCAcPwdChangeFragment extends PelriTecThreeUserCenterBaseFragment {

    private TextView accountText;
    private TextView phoneText;
    private EditText codeInput;
    /**
     * Package-private, unlike the other views, so code outside this class in the package can reach
     * the get-code button.
     */
    TextView getCodeButton;
    private ConstraintLayout telTypeLayout;
    private TextView telTypeResult;

    private PopupMenu telTypeMenu;

    /**
     * Bound phone and secure phone copied from the cached user in initListeners; either may be
     * null or empty.
     */
    private String phone;
    private String securePhone;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_ac_pwd_change_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        accountText = (TextView) findViewByName("acPwdChangeUCFgAccount");
        phoneText = (TextView) findViewByName("acPwdChangeUCFgPhone");
        codeInput = (EditText) findViewByName("acPwdChangeUCFgCodeInput");
        getCodeButton = (TextView) findViewByName("acPwdChangeUCFgGetCode");
        telTypeLayout = (ConstraintLayout) findViewByName("acPwdChangeUCFgTelType");
        telTypeResult = (TextView) findViewByName("acPwdChangeUCFgTelTypeResult");
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        //加载基本信息，判断手机号是否能用，本地加载
        accountText.setText(PelriTecConfig.pelriTecUser.getName());
        phone = PelriTecConfig.pelriTecUser.getPhone();
        securePhone = PelriTecConfig.pelriTecUser.getSp_phone();
        // Three cases. If only a secure phone exists, the label is fixed to the secure phone and
        // its click listener is cleared. If only a bound phone exists, the same happens for the
        // bound phone. When both or neither exist, the bound phone is shown and the label keeps
        // its layout text.
        if (PelriTecUtils.isNullOrEmpty(phone) && !PelriTecUtils.isNullOrEmpty(securePhone)) {
            telTypeResult.setText("密保手机");
            phoneText.setText(PelriTecUtils.hidePhoneNumber(securePhone));
            telTypeLayout.setBackgroundResource(getDrawableId("cx_spinner_bg"));
            telTypeLayout.setOnClickListener(null);
        } else if (!PelriTecUtils.isNullOrEmpty(phone) && PelriTecUtils.isNullOrEmpty(securePhone)) {
            telTypeResult.setText("绑定手机");
            phoneText.setText(PelriTecUtils.hidePhoneNumber(phone));
            telTypeLayout.setBackgroundResource(getDrawableId("cx_spinner_bg"));
            telTypeLayout.setOnClickListener(null);
        } else {
            phoneText.setText(PelriTecUtils.hidePhoneNumber(phone));
        }
        // Anchors the popup to the phone-type row. The item whose id equals getPhoneSpinnerId
        // selects the bound phone, and every other item selects the secure phone. Returning false
        // leaves the click unconsumed.
        telTypeMenu = new PopupMenu(userCenterActivity, telTypeLayout);
        telTypeMenu.getMenuInflater().inflate(getMenuId(), telTypeMenu.getMenu());
        telTypeMenu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == getPhoneSpinnerId()) {
                telTypeResult.setText("绑定手机");
                phoneText.setText(PelriTecUtils.hidePhoneNumber(phone));
            } else {
                telTypeResult.setText("密保手机");
                phoneText.setText(PelriTecUtils.hidePhoneNumber(securePhone));
            }
            return false;
        });
    }

    @Override
    protected final void initData2() {
        findViewByName("acPwdChangeUCFgBack").setOnClickListener(view -> userCenterActivity.onBackPressed());
        findViewByName("acPwdChangeUCFgNext").setOnClickListener(this::onNextClicked);
        telTypeLayout.setOnClickListener((v) -> telTypeMenu.show());
        getCodeButton.setOnClickListener(this::sendSmsCode);
    }

    private void onNextClicked(View view) {
        int phoneType;
        String phone2;
        // Only the exact label "绑定手机" selects the bound phone with type 1. Any other text,
        // including the layout default, selects the secure phone with type 2.
        if ("绑定手机".equals(telTypeResult.getText().toString())) {
            phone2 = this.phone;
            phoneType = 1;
        } else {
            phone2 = securePhone;
            phoneType = 2;
        }

        // Checks the selected number with isChinaPhone first, so an empty slot is caught here and
        // the toast asks the user to switch phone type.
        if (!PelriTecUtils.isChinaPhone(phone2)) {
            PelriTecToast.showMessage(getContext(), "手机号码不正确请更改手机类型");
        } else {
            String code = BaseFragment.getTrimmedText(codeInput);
            if (PelriTecUtils.isNullOrEmpty(code)) {
                PelriTecToast.showMessage(getContext(), "请输入验证码");
            } else {
                // Uses the purpose "passwd", which must match the one used when sending the SMS.
                // The callback keeps the code and phone type for the next step.
                PelriTecCore.getInstance().verifyCode(activity, phone2, code, "passwd",
                        new AcPwdChangeVerifiedCallback(this, code, phoneType));
            }
        }
    }


    /**
     * Uses the same label rule as onNextClicked, so the code is sent to the same number that will
     * later be verified.
     */
    private void sendSmsCode(View view) {
        String phone2;
        if ("绑定手机".equals(telTypeResult.getText().toString())) {
            phone2 = phone;
        } else {
            phone2 = securePhone;
        }
        if (!PelriTecUtils.isChinaPhone(phone2)) {
            PelriTecToast.showMessage(getContext(), "手机号码不正确请更改手机类型");
        } else {
            PelriTecCore.getInstance().smsCode(activity, phone2, "passwd", new AcPwdChangeSmsSentCallback(this));
        }
    }
}
