/*
 * A shared instance keeps the activity passed to init and uses it to inflate and show a long
 * custom toast near the top of the screen. init must be called first: until then, or when the
 * content is null, createToast does nothing. Each call builds a fresh view and a fresh toast.
 */
package com.pelritec.sdk.zhichi;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelritec.R;

/** In-game notice for a new customer-service message. */
public final class SGZCPushToast {
    private static final SGZCPushToast INSTANCE = new SGZCPushToast();
    private Activity activity;

    public static SGZCPushToast getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
        this.activity = activity;
    }

    public void createToast(String content) {
        if (activity == null || content == null) {
            return;
        }
        View view = activity.getLayoutInflater().inflate(R.layout.cx_zcnotification_layout, null);
        view.setBackgroundResource(R.drawable.cx_pusttoast_style);
        ((TextView) view.findViewById(R.id.cx_zccontent_tv)).setText(content);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_LONG);
        // Offset downward by the dp_20 dimension, converted to pixels.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, activity.getResources().getDimensionPixelSize(R.dimen.dp_20));
        toast.show();
    }
}
