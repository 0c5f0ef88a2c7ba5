/*
 * Offers two password change entries, one for the account login password and one for the phone
 * login password. Each entry runs guard methods that return true when the user's stored binding
 * state allows the change. Otherwise a guard shows a dialog whose submit button navigates to the
 * missing binding screen and returns false, so the click stops there. All state is read from
 * PelriTecConfig.pelriTecUser at click time.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.view.View;

import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecDialog;

/**
 * @Description: 修改密码页面
 */
public class PelriTecUserCenterChangePwdFragment extends PelriTecThreeUserCenterBaseFragment {

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_change_pwd_layout";
    }

    @Override
    protected final void initData2() {
        findViewByName("changePwdUCFgBack").setOnClickListener(v -> userCenterActivity.onBackPressed());

        findViewByName("changePwdUCFgAccountLogin").setOnClickListener(v -> {
            // The account must be bound first, then a phone or secure phone; a user lacking both
            // sees only the account dialog.
            if (!checkAccountBound()) {
                return;
            }

            if (!checkPhoneOrSecureBound()) {
                return;
            }

            userCenterActivity.gotoAcPwdChangeFragment();
        });
        findViewByName("changePwdUCFgPhoneLogin").setOnClickListener(this::onPhoneLoginClick);
    }

    private boolean checkAccountBound() {
        if (PelriTecConfig.pelriTecUser.isFlag()) { //已绑定账号
            return true;
        }

        // The dialog does not block: this method returns false straight away, and navigation
        // happens later from the submit button.
        PelriTecDialog.getInstance(getContext()).setTitle("还未绑定账号，" +
                "前往绑定后才可以修改账号登录密码").setCancelBtnText("取消")
                .setCancelClickListener(PelriTecDialog::dismiss)
                .setSubmitBtnText("前往绑定")
                .setSubmitClickListener(dialog -> {
                    final String mainTel = PelriTecConfig.pelriTecUser.getPhone();
                    final String secureTel = PelriTecConfig.pelriTecUser.getSp_phone();

                    // With neither phone bound the user is sent to bind a phone first (phoneType
                    // 1); with either one bound they go straight to step two of account binding.
                    if (PelriTecUtils.isNullOrEmpty(mainTel) && PelriTecUtils.isNullOrEmpty(secureTel)) {
                        final Bundle bundle = new Bundle();
                        bundle.putInt("phoneType", 1);
                        bundle.putString("title", "绑定手机");
                        userCenterActivity.goToPelriTecUCBindPhoneFragment(bundle);
                    } else {
                        userCenterActivity.gotoUCBindAccountTwoFragment();
                    }
                    dialog.dismiss();

                }).show();
        return false;
    }

    private boolean checkPhoneOrSecureBound() {
        final String mainTel = PelriTecConfig.pelriTecUser.getPhone();
        final String secureTel = PelriTecConfig.pelriTecUser.getSp_phone();

        // Either number is enough here, so a secure phone with an empty main phone passes.
        if (PelriTecUtils.isNullOrEmpty(mainTel) && PelriTecUtils.isNullOrEmpty(secureTel)) {
            PelriTecDialog.getInstance(getContext()).setTitle("还未绑定手机或密保手机，" +
                    "前往绑定后才可以修改账号登录密码")
                    .setCancelBtnText("取消")
                    .setCancelClickListener(PelriTecDialog::dismiss)
                    .setSubmitBtnText("前往绑定")
                    .setSubmitClickListener(dialog -> {
                        final Bundle bundle = new Bundle();
                        bundle.putInt("phoneType", 1);
                        bundle.putString("title", "绑定手机");
                        userCenterActivity.goToPelriTecUCBindPhoneFragment(bundle);
                        dialog.dismiss();

                    }).show();
            return false;
        }
        return true;
    }

    private void onPhoneLoginClick(View v) {
        if (!checkPhoneBound()) {
            return;
        }

        // A phone that already has a password goes to the change screen; otherwise the actual
        // change screen opens in set-phone-password mode, with changeAcPwd false and setPhonePwd
        // true.
        if (PelriTecConfig.pelriTecUser.isPhone_passwd_flag()) {
            userCenterActivity.gotoPhonePwdChangeFragment();
        } else {
            final Bundle bundle = new Bundle();
            bundle.putBoolean("changeAcPwd", false);
            bundle.putBoolean("setPhonePwd", true);
            userCenterActivity.gotoActualChangePwdFragment(bundle);
        }
    }

    private boolean checkPhoneBound() {
        // Only the main phone counts here and it must pass isChinaPhone, so a bound secure phone
        // alone does not allow changing the phone password.
        if (PelriTecUtils.isChinaPhone(PelriTecConfig.pelriTecUser.getPhone())) { //已绑定手机
            return true;
        }

        PelriTecDialog.getInstance(getContext()).setTitle("还未绑定手机，" +
                "前往绑定后才可以修改手机登录密码").setCancelBtnText("取消")
                .setCancelClickListener(PelriTecDialog::dismiss)
                .setSubmitBtnText("前往绑定")
                .setSubmitClickListener(dialog -> {
                    final Bundle bundle = new Bundle();
                    bundle.putInt("phoneType", 1);
                    bundle.putString("title", "绑定手机");
                    userCenterActivity.goToPelriTecUCBindPhoneFragment(bundle);
                    dialog.dismiss();

                }).show();
        return false;
    }
}
