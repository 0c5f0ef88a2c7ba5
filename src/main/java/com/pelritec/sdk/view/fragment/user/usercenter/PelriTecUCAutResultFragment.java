/*
 * Shows the stored real-name verification result, name and ID number, taken from the cached user
 * in PelriTecConfig when initListeners runs, with a back button.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.widget.TextView;

import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;

/**
 * 实名认证成功界面
 */
public class PelriTecUCAutResultFragment extends PelriTecThreeUserCenterBaseFragment {
    private TextView nameText;
    private TextView idCardText;
    
    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_aut_result_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        nameText = (TextView) findViewByName("autResultUCFgName");
        idCardText = (TextView) findViewByName("autResultUCFgIdCard");
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        nameText.setText(PelriTecConfig.pelriTecUser.getCard_name());
        // The ID number is shown exactly as stored. Unlike the phone numbers on other pages, it is
        // not passed through a masking helper.
        idCardText.setText(PelriTecConfig.pelriTecUser.getCard_num());
    }

    @Override
    protected final void initData2() {
        findViewByName("autResultUCFgBack").setOnClickListener(view -> userCenterActivity.onBackPressed());
    }

}
