/*
 * A fluent wrapper around AlertDialog.Builder. The title and content go straight into the builder,
 * while the buttons, their listeners and the outside-touch flag wait in fields until show, which
 * must be the last call. Each getInstance call creates a new, independent dialog. The submit
 * button always appears, labelled "确定" by default. The cancel button appears only when its text
 * has been set.
 */
package com.pelritec.sdk.weight;

import android.app.AlertDialog;
import android.content.Context;

/** Confirmation dialog: a title, optional content, and a submit and an optional cancel button. */
public class PelriTecDialog {

    public interface OnSubmitClickListener {
        void onSubmit(PelriTecDialog dialog);
    }

    public interface OnCancelClickListener {
        void onCancel(PelriTecDialog dialog);
    }

    private final AlertDialog.Builder builder;
    private AlertDialog dialog;
    /**
     * Defaults to true, so tapping outside closes the dialog unless this is turned off.
     */
    private boolean canTouchOutside = true;
    private String cancelText;
    private String submitText = "确定";
    private OnCancelClickListener cancelListener;
    private OnSubmitClickListener submitListener;

    private PelriTecDialog(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    public static PelriTecDialog getInstance(Context context) {
        return new PelriTecDialog(context);
    }

    public PelriTecDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public PelriTecDialog setTitleCharSequence(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    public PelriTecDialog setContent(String content) {
        builder.setMessage(content);
        return this;
    }

    public PelriTecDialog setCanTouchOutside(boolean canTouchOutside) {
        this.canTouchOutside = canTouchOutside;
        return this;
    }

    public PelriTecDialog setCancelBtnText(String text) {
        cancelText = text;
        return this;
    }

    public PelriTecDialog setSubmitBtnText(String text) {
        submitText = text;
        return this;
    }

    public PelriTecDialog setCancelClickListener(OnCancelClickListener listener) {
        cancelListener = listener;
        return this;
    }

    public PelriTecDialog setSubmitClickListener(OnSubmitClickListener listener) {
        submitListener = listener;
        return this;
    }

    public void show() {
        // AlertDialog closes itself after a button click, so a listener that also calls dismiss
        // has no further effect.
        builder.setPositiveButton(submitText, (d, which) -> {
            if (submitListener != null) {
                submitListener.onSubmit(this);
            }
        });
        if (cancelText != null) {
            builder.setNegativeButton(cancelText, (d, which) -> {
                if (cancelListener != null) {
                    cancelListener.onCancel(this);
                }
            });
        }
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(canTouchOutside);
        dialog.show();
    }

    public void dismiss() {
        // The dialog is null until show creates it, so calling this before show, or after the
        // dialog has closed, does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
