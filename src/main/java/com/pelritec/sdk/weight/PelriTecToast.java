package com.pelritec.sdk.weight;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows a short toast on the main thread, replacing the one still on screen. */
public final class PelriTecToast {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Toast toast;

    public static void showMessage(final Context context, final String message) {
        if (context == null) {
            return;
        }
        HANDLER.post(() -> {
            if (toast != null) {
                toast.cancel();
            }
            toast = Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT);
            toast.show();
        });
    }
}
