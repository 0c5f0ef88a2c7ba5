/*
 * Shows the account's current bound phone or secure phone, masked, with a button that leads to the
 * change-binding flow. setType must be called before initViews, because initViews reads phoneType
 * once to choose the title, message and number.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.os.Bundle;
import android.widget.TextView;

import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;

public class PelriTecUCBoundFragment extends PelriTecThreeUserCenterBaseFragment {
    private TextView titleText,messageText, telText;
    // 0 绑定手机, 1 密保手机
    private volatile int phoneType = 0;

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_bound_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        titleText = (TextView) findViewByName("boundUCFgTitle");

        messageText = (TextView) findViewByName("boundUCFgMessages");
        telText = (TextView) findViewByName("boundUCFgTel");
        // Any value other than 0 is treated as the secure phone.
        if (phoneType == 0) {
            telText.setText(PelriTecUtils.hidePhoneNumber(PelriTecConfig.pelriTecUser.getPhone()));
        } else {
            titleText.setText("绑定密保手机");
            messageText.setText("当前账号已绑定密保手机：");
            telText.setText(PelriTecUtils.hidePhoneNumber(PelriTecConfig.pelriTecUser.getSp_phone()));
        }
    }

    @Override
    protected final void initData2() {
        findViewByName("boundUCFgBack").setOnClickListener(view -> activity.onBackPressed());
        findViewByName("boundUCFgChangeBind").setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            // Passes this page's 0 or 1 value unchanged under the key "phoneType".
            bundle.putInt("phoneType", phoneType);
            userCenterActivity.gotoChangeBindPhoneFragment(bundle);
        });
    }

    public void setType(int type) {
        this.phoneType = type;
    }
}
