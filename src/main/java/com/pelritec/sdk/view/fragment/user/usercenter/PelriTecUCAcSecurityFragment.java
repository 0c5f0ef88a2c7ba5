/*
 * Shows the account's bound phone and secure phone, masked, and sends each "setting" tap either to
 * the bind page or to the page showing the existing number. A phone counts as unbound when its
 * text view still reads "未绑定". That text can only come from the layout, because initViews
 * overwrites it only when a number exists. A help dialog explains how the two phone kinds differ.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.widget.TextView;

import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecDialog;

public class PelriTecUCAcSecurityFragment extends PelriTecThreeUserCenterBaseFragment {
    private TextView bindPhoneText;
    private TextView pwdPhoneText;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_ac_security_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        bindPhoneText = (TextView) findViewByName("acSecurityUCFgBindPhone");
        pwdPhoneText = (TextView) findViewByName("acSecurityUCFgPwdPhone");

        String phone = PelriTecConfig.pelriTecUser.getPhone();
        String spPhone = PelriTecConfig.pelriTecUser.getSp_phone();

        // When the number is empty, the text is left unchanged, and the click handlers below
        // depend on that.
        if (!PelriTecUtils.isNullOrEmpty(phone))
            bindPhoneText.setText(PelriTecUtils.hidePhoneNumber(phone));

        if (!PelriTecUtils.isNullOrEmpty(spPhone))
            pwdPhoneText.setText(PelriTecUtils.hidePhoneNumber(spPhone));
    }

    @Override
    protected final void initData2() {
        findViewByName("acSecurityUCFgBack").setOnClickListener(view -> activity.onBackPressed());

        findViewByName("acSecurityUCFgQuestion").setOnClickListener(view ->
                PelriTecDialog.getInstance(activity).setTitle("手机号说明")
                        .setContent("1.绑定手机：每个手机号只能绑定一个账号，绑定手机号可用于登录使用；\n\n" +
                                "2.密保手机：同一个手机号可用做多个账号的密保手机使用，密保手机可用于账号和密码找回。" +
                                "\n\n3.绑定手机和密保手机都可用于安全验证。").setCanTouchOutside(false)
                        .setSubmitBtnText("知道了").setSubmitClickListener(PelriTecDialog::dismiss)
                        .show());

        findViewByName("acSecurityUCFgBindPhoneSetting").setOnClickListener(view -> {
            // The bind page takes phoneType 1 or 2, while goToPelriTecUCBoundFragment takes 0 for
            // the bound phone and 1 for the secure phone.
            if ("未绑定".equals(bindPhoneText.getText().toString())) {
                Bundle bundle = new Bundle();
                bundle.putInt("phoneType", 1);
                userCenterActivity.goToPelriTecUCBindPhoneFragment(bundle);
            } else {
                userCenterActivity.goToPelriTecUCBoundFragment(0);
            }
        });

        // Unlike the bound phone, the secure phone passes an explicit title, which the bind page
        // shows in place of its own.
        findViewByName("acSecurityUCFgPwdPhoneSetting").setOnClickListener(view -> {
            if ("未绑定".equals(pwdPhoneText.getText().toString())) {
                Bundle bundle = new Bundle();
                bundle.putInt("phoneType", 2);
                bundle.putString("title", "绑定密保手机");
                userCenterActivity.goToPelriTecUCBindPhoneFragment(bundle);
            } else {
                // 1 selects the secure phone on the bound page; 0 selects the bound phone.
                userCenterActivity.goToPelriTecUCBoundFragment(1);
            }
        });
    }
}
