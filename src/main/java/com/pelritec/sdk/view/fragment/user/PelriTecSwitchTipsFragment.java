/*
 * Screen whose text gets a tappable link that closes the main activity and dispatches a "logout"
 * event through CXEventCenter. Its download button starts an APK download from
 * PelriTecConfig.switchClient's page URL, then closes the main activity.
 */
package com.pelritec.sdk.view.fragment.user;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.event.CXEventCenter;
import com.pelritec.sdk.payment.BaseFragment;

public class PelriTecSwitchTipsFragment extends BaseFragment {


    @Override
    protected final String getLayoutName() {
        return "fragment_chu_xin_switch_tips";
    }

    @Override
    protected final void initViews() {
        TextView contentView = (TextView) findViewByName("switchTipsFgContent");
        String content = contentView.getText().toString();
        String key = "点击这里";
        SpannableString spannableString = new SpannableString(content);
        // lastIndexOf selects the final occurrence of the key, so only that one becomes a link;
        // the key must be present, since -1 would make setSpan fail.
        int clickIndex = content.lastIndexOf(key);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The activity is asked to finish before listeners receive the logout event.
                mainActivity.finish();
                CXEventCenter.dispatchEvent("logout", 0, 0, null);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Replaces the default link look with a fixed colour and no underline.
                ds.setColor(Color.parseColor("#02A7F0"));
                ds.setUnderlineText(false);
            }
        }, clickIndex, clickIndex + key.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spannableString);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected final void initData2() {
        findViewByName("switchTipsFgDownload").setOnClickListener((v)->{
            // The download uses the static PelriTecConfig.s_Activity rather than this fragment's
            // activity, and the main activity is closed right after the call.
            PelriTecGameSDK.getInstance().realDowloadApk(PelriTecConfig.s_Activity, PelriTecConfig.switchClient.getPageUrl());
            mainActivity.finish();
        });
    }
}
