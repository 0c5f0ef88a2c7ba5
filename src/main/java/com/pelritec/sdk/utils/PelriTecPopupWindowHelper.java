/*
 * initView builds the banner and showFromTop displays it, so initView must run first; otherwise
 * showFromTop does nothing. The banner is a rounded TextView with white text on translucent black,
 * inside a PopupWindow sized to its content.
 */
package com.pelritec.sdk.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelritec.sdk.model.PelriTecUser;

/** Welcome banner shown at the top of the game after a login. */
public final class PelriTecPopupWindowHelper {
    private final Activity activity;
    private PopupWindow popupWindow;

    public PelriTecPopupWindowHelper(Activity activity) {
        this.activity = activity;
    }

    public void initView(PelriTecUser user) {
        // 10 dp sets every size here. At density 3 that is 30 px vertical padding, 60 px
        // horizontal padding and a 30 px corner radius.
        int padding = PelriTecUtils.dip2px(activity, 10);
        TextView textView = new TextView(activity);
        textView.setPadding(padding * 2, padding, padding * 2, padding);
        textView.setTextColor(Color.WHITE);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(padding);
        textView.setBackground(background);
        // Visitors get the guest label. Other users get their name, or their masked phone number
        // when the name is null or empty.
        String name = user.isVisitor() ? "游客" : PelriTecUtils.isNullOrEmpty(user.getName()) ? PelriTecUtils.hidePhoneNumber(user.getPhone()) : user.getName();
        textView.setText("欢迎回来，" + name);
        popupWindow = new PopupWindow(textView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void showFromTop() {
        View decorView = activity.getWindow().getDecorView();
        // Posting waits until the decor view is attached, which showAtLocation needs for its
        // window token. The finishing check skips an activity that is closing.
        decorView.post(() -> {
            if (popupWindow == null || activity.isFinishing()) {
                return;
            }
            popupWindow.showAtLocation(decorView, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, PelriTecUtils.dip2px(activity, 20));
            // The banner dismisses itself 3000 ms after it appears.
            decorView.postDelayed(popupWindow::dismiss, 3000);
        });
    }
}
