/*
 * A dialog whose only content is a spinning ProgressBar on a transparent window background, so
 * only the spinner is visible. Touches outside it do not close it. createDialog returns a new,
 * unshown instance on each call.
 */
package com.pelritec.sdk.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

/** Spinner dialog shown while a request runs. */
public class PelriTecProgressDialog extends Dialog {

    private PelriTecProgressDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static PelriTecProgressDialog createDialog(Context context) {
        return new PelriTecProgressDialog(context);
    }
}
