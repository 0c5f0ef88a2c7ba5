/*
 * Base for user center fragments that do not need the main activity. In portrait, it pads the
 * first child of the root view around the status bar, and it keeps a typed reference to the host
 * activity.
 */
package com.pelritec.sdk.view;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelritec.sdk.payment.BaseFragment;
import com.pelritec.sdk.view.activity.PelriTecUserCenterActivity;

/**
 * Must be hosted by PelriTecUserCenterActivity, because initListeners casts the activity to it.
 */
public  abstract class PelriTecThreeUserCenterBaseFragment extends BaseFragment {
    public PelriTecUserCenterActivity userCenterActivity;

    @Override
    protected final boolean needsMainActivity() {
        return false;
    }

    @Override
    protected void initViews() {
        DisplayMetrics displayMetrics = requireActivity().getApplicationContext().getResources().getDisplayMetrics();
        // A square screen counts as not portrait, so it gets no padding.
        boolean isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels;
        if(isPortrait){
            // Casts rootView to ConstraintLayout, so a subclass layout must have one at its root
            // with at least one child.
            View rootChildView = ((ConstraintLayout) rootView).getChildAt(0);
            // Top padding equals statusBarHeight, and bottom padding is 5 px less.
            rootChildView.setPadding(0, statusBarHeight,0 , statusBarHeight - 5);
        }
    }

    @Override
    protected void initListeners() {
        userCenterActivity=(PelriTecUserCenterActivity) activity ;
    }
}
