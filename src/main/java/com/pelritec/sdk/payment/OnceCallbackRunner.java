/*
 * Runs a task and then a callback at most once, on an executor. The first submit wins and later
 * ones return false. cancel blocks a submit that has not happened yet and a queued run that has
 * not begun.
 */
package com.pelritec.sdk.payment;

import com.pelritec.sdk.interfaces.IPelriTecCallBack;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

final class OnceCallbackRunner {
    private final AtomicBoolean started = new AtomicBoolean(false);
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    private final Executor executor;
    private final IPelriTecCallBack callBack;
    private final Runnable task;

    OnceCallbackRunner(Executor executor, IPelriTecCallBack callBack, Runnable task) {
        this.executor = executor;
        this.callBack = callBack;
        this.task = task;
    }

    final boolean submit(int code, Object message) {
        return submit(() -> {
        }, code, message);
    }

    final boolean submit(Runnable runFirst, int code, Object message) {
        // compareAndSet lets only one caller through, even when submits race.
        if (cancelled.get() || !started.compareAndSet(false, true)) {
            return false;
        }

        executor.execute(() -> {
            if (cancelled.get()) return;

            RuntimeException error = null;


            // The task, runFirst and the callback always run in that order. An exception from the
            // task or runFirst does not stop the callback; it is rethrown afterwards, with any
            // later exception attached as suppressed.
            try {
                task.run();
            } catch (RuntimeException e) {
                error = e;
            }

            try {
                runFirst.run();
            } catch (RuntimeException e) {
                if (error == null) {
                    error = e;
                } else if (error != e) {
                    error.addSuppressed(e);
                }
            }

            // If the callback itself throws, its exception wins and carries the earlier one as
            // suppressed.
            try {
                callBack.callBack(code, message);
            } catch (RuntimeException e) {
                if (error != null && error != e) {
                    e.addSuppressed(error);
                }
                throw e;
            }

            if (error != null) {
                throw error;
            }
        });
        return true;
    }

    final void cancel() {
        cancelled.set(true);
    }

    final boolean isStarted() {
        return started.get();
    }
}
