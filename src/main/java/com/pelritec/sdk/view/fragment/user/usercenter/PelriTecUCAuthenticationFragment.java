/*
 * Collects a name and ID card number for real-name verification and sends them through
 * PelriTecCore.identify, with AuthenticationSuccessCallback handling the result. When the page
 * opens, a legal-citation phrase in the tips text is coloured red.
 */
package com.pelritec.sdk.view.fragment.user.usercenter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.view.PelriTecThreeUserCenterBaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

import java.util.Locale;

public class PelriTecUCAuthenticationFragment extends PelriTecThreeUserCenterBaseFragment {
    private TextView tipsText;
    private EditText nameInput;
    private EditText idCardInput;
    
    @Override
    protected final String getLayoutName() {
        return "cx_fragment_user_center_authentication_layout";
    }

    @Override
    protected final void initViews() {
        super.initViews();
        tipsText = (TextView) findViewByName("autUCFgNameTips");
        nameInput = (EditText) findViewByName("autUCFgNameInput");
        idCardInput = (EditText) findViewByName("autUCFgIdCardInput");
    }

    @Override
    protected final void initListeners() {
        super.initListeners();
        String str = tipsText.getText().toString();
        if (str.contains("《网络安全法》《未成年人保护法》《关于防止未成年人沉迷网络游戏的通知》")) {
            SpannableString spannable = new SpannableString(str);
            // lastIndexOf marks the last occurrence of the phrase. The span length 35 is the
            // phrase's character count: 7 for the first title, 9 for the second and 19 for the
            // third.
            int start = str.lastIndexOf("《网络安全法》《未成年人保护法》《关于防止未成年人沉迷网络游戏的通知》");
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#D81E06")), start, start + 35, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tipsText.setText(spannable);
        } else System.out.println("PelriTecUCAuthenticationFragment#initData()#69");
    }

    @Override
    protected final void initData2() {
        findViewByName("autUCFgBack").setOnClickListener(view -> userCenterActivity.onBackPressed());
        findViewByName("autUCFgSubmit").setOnClickListener(this::onSubmitClicked);
    }


    private void onSubmitClicked(View v) {
        String name = BaseFragment.getTrimmedText(nameInput);
        // Only the name is checked locally, with isNameValid. The ID number is sent without any
        // local format check.
        if (PelriTecUtils.isNameValid(name)) {
            String idCardNumber = BaseFragment.getTrimmedText(idCardInput);
            // Only a lowercase x triggers uppercasing, and Locale.ENGLISH keeps the case mapping
            // independent of the device locale.
            if (idCardNumber.contains("x")) {
                idCardNumber = idCardNumber.toUpperCase(Locale.ENGLISH);
            }
            PelriTecCore.getInstance().identify(activity, name, idCardNumber, new AuthenticationSuccessCallback(this));
        } else {
            PelriTecToast.showMessage(getContext(), "请输入您的真实姓名");
        }
    }
}
