/*
 * First step of password recovery: the entered account goes to checkName, and ForgetPwdOneResult
 * keeps it for what follows. A separate link leaves this flow for account recovery through
 * mainActivity.
 */
package com.pelritec.sdk.view.fragment.user;

import android.view.View;
import android.widget.EditText;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

public class PelriTecForgetPwdOneFragment extends BaseFragment {

    private EditText accountInput;

    @Override
    protected final void initViews() {
        accountInput = (EditText) findViewByName("forgetPwdOneFgAccountInput");
    }

    @Override
    protected final void initData2() {
        findViewByName("forgetPwdOneFgBack").setOnClickListener(view -> activity.onBackPressed());
        findViewByName("forgetPwdOneFgNext").setOnClickListener(this::onNextClick);
        findViewByName("forgetPwdOneFgForgetAccount").setOnClickListener(view -> mainActivity.gotoForgetAccountFragment());
    }

    private void onNextClick(View view) {
        String account = BaseFragment.getTrimmedText(accountInput);
        // Only emptiness is checked locally; whether the account exists is left to checkName,
        // whose third argument is always empty here.
        if (PelriTecUtils.isNullOrEmpty(account)) {
            PelriTecToast.showMessage(getContext(), "请输入账号");
            return;
        }
        PelriTecCore.getInstance().checkName(activity, account, "", new ForgetPwdOneResult(this, account));
    }

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_forget_pwd_one_layout";
    }

}
