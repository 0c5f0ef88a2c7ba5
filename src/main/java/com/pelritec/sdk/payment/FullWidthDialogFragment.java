/*
 * A platform DialogFragment base whose dialog back and outside touches cannot dismiss. It has no
 * title bar and a transparent window background, and its width is set from the screen width each
 * time it starts.
 */
package com.pelritec.sdk.payment;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.pelritec.sdk.model.PelriTecConfig;

public class FullWidthDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        // requestFeature has to run before the dialog's content is set, which is why it is called
        // in onCreateView.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
            // Orientation 1 gives 60% of the screen width and any other value 90%: on a
            // 1080-pixel-wide screen that is 648 or 972 pixels.
            if (PelriTecConfig.pelriTecGameSetting.getOrientation() == 1) {
                layoutParams.width = (int) (dm.widthPixels * 0.6);
            } else {
                layoutParams.width = (int) (dm.widthPixels * 0.9);
            }
            window.setAttributes(layoutParams);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // A destroyed manager cannot take transactions, so the call returns without showing
        // anything. Removing this instance first keeps a repeated show from adding it twice, and
        // any failure is only printed.
        if (manager.isDestroyed()) return;
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
