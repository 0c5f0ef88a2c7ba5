/*
 * Clickable span that opens the user agreement fragment through the main activity with argument 0
 * and draws in the theme colour.
 */
package com.pelritec.sdk.view.fragment.user;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelritec.sdk.utils.PelriTecResourceUtil;

final class UserAgreementSpan extends ClickableSpan {
    final PelriTecQuickPhoneLoginFragment fragment;

    UserAgreementSpan(PelriTecQuickPhoneLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View widget) {
        fragment.mainActivity.gotoUserAgreementFragment(0);
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        // Uses the same colour lookup and no underline as the policy span, so both links in the
        // shared text look alike.
        ds.setColor(fragment.activity.getResources().getColor(PelriTecResourceUtil.getColor(fragment.activity, "cx_color_theme_main_fe7f4c")));
        ds.setUnderlineText(false);
    }
}
