/*
 * Shows the policy consent page inside the splash activity. The layout's content text gets three
 * clickable spans that open the user agreement, privacy and third-party list pages. The cancel
 * button goes back to the guide page, and the agree button records consent and starts the game.
 * Views are looked up by name through PelriTecResourceUtil, and bindListeners must run after those
 * lookups because it uses the button fields.
 */
package com.pelritec.sdk.payment;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.view.activity.PelriTecSplashActivity;

/** Policy consent page shown during splash flow. */
public class PolicyFragment extends Fragment{

    private View rootView;
    private Button cancelButton;
    private Button agreeButton;
    private TextView contentText;



    private void bindListeners() {
        cancelButton.setOnClickListener((v) -> {
            PelriTecSplashActivity activity = (PelriTecSplashActivity) getActivity();
            if (activity != null) {
                activity.showGuideFragment();
            }
        });
        // Clears any stored user token and marks the first login as done before calling
        // startGameActivity; all three run only while the fragment is attached.
        agreeButton.setOnClickListener((v) -> {
            PelriTecSplashActivity activity = (PelriTecSplashActivity) getActivity();
            if (activity != null) {
                PelriTecPrefs.clearUserToken(activity);
                PelriTecPrefs.markFirstLoginDone(activity);
                activity.startGameActivity();
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(PelriTecResourceUtil.getLayout(getActivity(), "fragment_chu_xin_policy_affirms"), container, false);
        cancelButton = rootView.findViewById(PelriTecResourceUtil.getId(getActivity(), "policyAffirmsFgCancel"));
        agreeButton = rootView.findViewById(PelriTecResourceUtil.getId(getActivity(), "policyAffirmsFgAgree"));
        contentText = rootView.findViewById(PelriTecResourceUtil.getId(getActivity(), "policyAffirmsFgContent"));
        bindListeners();
        String contentFullText = contentText.getText().toString();
        SpannableString spanString = new SpannableString(contentFullText);
        String red;
        red = "《用户协议》";
        // Each phrase must appear in the layout text, since lastIndexOf returns -1 otherwise and
        // setSpan rejects a negative start. If "《用户协议》" (6 chars) is found at index 10, the span
        // covers 10 to 16; lastIndexOf picks the final occurrence.
        int startIndex = contentFullText.lastIndexOf(red);
        int endIndex = startIndex + red.length();
        spanString.setSpan(new UserAgreementSpan(this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        red = "《隐私政策》";
        startIndex = contentFullText.lastIndexOf(red);
        endIndex = startIndex + red.length();
        spanString.setSpan(new PrivacyPolicySpan(this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        red = "《第三方共享信息清单及SDK目录》";
        startIndex = contentFullText.lastIndexOf(red);
        endIndex = startIndex + red.length();
        spanString.setSpan(new ThirdPartyListSpan(this), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentText.setText(spanString);
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        return rootView;
    }


}
