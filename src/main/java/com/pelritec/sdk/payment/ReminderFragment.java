/*
 * Shows a reminder page inside the splash activity with a red-highlighted tip and two buttons: one
 * ends the process, and the other returns to the login page.
 */
package com.pelritec.sdk.payment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelritec.sdk.utils.PelriTecResourceUtil;
import com.pelritec.sdk.view.activity.PelriTecSplashActivity;

/** Reminder page offering to exit the game or go back. */
public class ReminderFragment extends Fragment {

    private View rootView;
    private Button cancelButton;
    private Button reflectionButton;
    private TextView tipsText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(PelriTecResourceUtil.getLayout(getActivity(), "fragment_chu_xin_reminder"), container, false);
        cancelButton = rootView.findViewById(PelriTecResourceUtil.getId(getActivity(), "reminderFgCancel"));
        reflectionButton = rootView.findViewById(PelriTecResourceUtil.getId(getActivity(), "reminderFgReflection"));
        tipsText = rootView.findViewById(PelriTecResourceUtil.getId(getActivity(), "reminderFgTips"));
        bindListeners();
        String tipsFullText = tipsText.getText().toString();
        SpannableString spanString = new SpannableString(tipsFullText);
        // The red span runs from the last occurrence of this phrase to the end of the text, so
        // anything after the phrase is colored too. The phrase must be present, since lastIndexOf
        // would return -1 and setSpan rejects a negative start.
        String red = "拒绝授权并退出游戏";
        int startIndex = tipsFullText.lastIndexOf(red);
        int endIndex = tipsFullText.length();
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#D9001B"));
        spanString.setSpan(span, startIndex, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE );
        tipsText.setText(spanString);
        return rootView;
    }

    private void bindListeners(){
        cancelButton.setOnClickListener((v) -> {
            // Ends the whole process at once, without finishing the activities first.
            System.exit(0);
        });
        reflectionButton.setOnClickListener((v) -> {
            // The cast requires the fragment to live in PelriTecSplashActivity; a null activity
            // after detach is skipped.
            PelriTecSplashActivity activity = (PelriTecSplashActivity)getActivity();
            if(activity!=null){
                activity.showLoginFragment();
            }
        });
    }


}
