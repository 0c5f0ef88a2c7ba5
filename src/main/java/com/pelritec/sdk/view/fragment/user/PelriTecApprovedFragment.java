/*
 * Collects a real name and an ID number and submits them for identity verification, after coloring
 * a fixed legal-notice title string inside the tips text. initViews looks up the views,
 * initListeners reads them and the bundle, and initData2 wires the back arrow and the submit
 * button. A bundle given through setBundle switches submission to an account check that carries
 * the bundled account and password along. Without a bundle, the entered data and the switchClient
 * flag go straight to identify. The static state, set by the second constructor, decides whether
 * back navigation is offered.
 */
package com.pelritec.sdk.view.fragment.user;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.utils.PelriTecUtils;
import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.weight.PelriTecToast;

import java.util.Locale;

public class PelriTecApprovedFragment extends BaseFragment {

    /**
     * Static, so the last state passed to a constructor decides what ismBoolean_State() and every
     * instance's initData2() see.
     */
    private static boolean mBoolean_State;

    /**
     * Forwarded unchanged to identify and only on the path without a bundle, so setSwitchClient
     * has to be called before the submit button is pressed.
     */
    boolean switchClient = false;
    private boolean fromAccount;
    private EditText nameInput;
    private EditText confirmInput;
    private ImageView backImage;
    private TextView tipsText;
    private Bundle bundle;

    public PelriTecApprovedFragment() {
    }

    public PelriTecApprovedFragment(boolean z_BooleanState) {
        mBoolean_State = z_BooleanState;
    }

    public static boolean ismBoolean_State() {
        return mBoolean_State;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setSwitchClient(boolean b) {
        switchClient = b;
    }

    @Override
    protected final String getLayoutName() {
        return "cx_fragment_approved_layout";
    }

    @Override
    protected final void initViews() {
        backImage = (ImageView) findViewByName("cx_fragment_img_back");
        nameInput = (EditText) findViewByName("cx_fragment_approved_et_name");
        confirmInput = (EditText) findViewByName("editText2");
        tipsText = (TextView) findViewByName("approvedFgTips");
    }

    @Override
    protected final void initListeners() {
        // The bundle decides the submit path, so setBundle has to be called before this runs; a
        // bundle set afterwards leaves the flag false and submission goes to identify.
        fromAccount = bundle != null;
        String textView = tipsText.getText().toString();
        String result="《网络安全法》《未成年人保护法》《关于防止未成年人沉迷网络游戏的通知》";
        if (textView.contains(result)) {
            // highlight the law titles in the tips text
            SpannableString spannableString = new SpannableString(textView);
            // Only the last occurrence is colored; e.g. with a three-character prefix before the
            // 34-character title string, lastIndexOf is 3 and the colored range runs from 3 to 37.
            int lastIndexOf = textView.lastIndexOf(result);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#D81E06")), lastIndexOf, lastIndexOf + result.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            tipsText.setText(spannableString);
        }else {
            System.out.println("PelriTecApprovedFragment#initData()#159");

        }

    }


    @Override
    protected final void initData2() {
        // True gives the arrow a working back action; false hides it with INVISIBLE, which keeps
        // its layout space so the rest of the screen does not shift.
        if (mBoolean_State) {
            backImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    activity.onBackPressed();
                }
            });
        } else {
            backImage.setVisibility(View.INVISIBLE);
        }
        findViewByName("button").setOnClickListener(this::onSubmitClick);
    }

    private void onSubmitClick(View view) {
        // Emptiness is checked before validity, so an empty field gets its own empty-name message
        // rather than the invalid-name one.
        String name = BaseFragment.getTrimmedText(nameInput);
        if (PelriTecUtils.isNullOrEmpty(name)) {
            PelriTecToast.showMessage(getContext(), "姓名不能为空");
            return;
        }
        if (!PelriTecUtils.isNameValid(name)) {
            PelriTecToast.showMessage(getContext(), "名字不合法");
            return;
        }

        String idc = BaseFragment.getTrimmedText(confirmInput);
        // Only a lowercase x triggers upper-casing, e.g. "123x" becomes "123X"; the fixed ENGLISH
        // locale keeps the case mapping independent of the device language.
        if (idc.contains("x")) {
            idc = idc.toUpperCase(Locale.ENGLISH);
        }
        // ApprovedRegResult receives account, password, name and ID, so whatever follows the
        // account check has all four; the third checkName argument is always empty here.
        if (fromAccount) {
            String account = bundle.getString("account");
            String pwd = bundle.getString("pwd");
            PelriTecCore.getInstance().checkName( activity, account, "", new ApprovedRegResult(this, account, pwd, name, idc));
        } else {
            //正常流程
            PelriTecCore.getInstance().identify(activity, name, idc, switchClient, new ApprovedIdentifyResult(this));
        }
    }

}
