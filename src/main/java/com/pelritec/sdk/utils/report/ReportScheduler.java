/*
 * Posts delayed tasks to a Handler. The no-argument constructor uses the main looper, so those
 * tasks run on the main thread.
 */
package com.pelritec.sdk.utils.report;

import android.os.Handler;
import android.os.Looper;

final class ReportScheduler {
    private final Handler handler;
    ReportScheduler(Handler handler) {
        this.handler = handler;
    }

    ReportScheduler() {
        this(new Handler(Looper.getMainLooper()));
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
