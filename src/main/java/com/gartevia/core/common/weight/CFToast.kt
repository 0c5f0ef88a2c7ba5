/*
 * Shows toast messages on the main thread after a 100 ms delay, cancelling the previous one so
 * only the newest stays visible. The handler is bound to the main looper, so show may be called
 * from any thread.
 */
package com.gartevia.core.common.weight

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.widget.Toast

import java.lang.ref.WeakReference

// 在主线程延迟显示，并取消上一次的提示
object CFToast {
    private val handler = SafeHandler(this)
    private var toast: Toast? = null

    fun show(
        context: Context,
        message: String,
        duration: Int = Toast.LENGTH_SHORT
    ) {
        // With two calls 50 ms apart, both runnables run in order: the first toast is created,
        // then the second runnable cancels it and shows its own.
        handler.postDelayed(
            {
                toast?.cancel()
                // The application context is used, so the stored toast does not hold the caller's
                // activity.
                toast = Toast.makeText(context.applicationContext, message, duration)
                toast?.show()
            }, 100
        )
    }

    private class SafeHandler(cfToast: CFToast) : Handler(Looper.getMainLooper()) {

        private val cfToastRef: WeakReference<CFToast> = WeakReference(cfToast)

        override fun handleMessage(msg: Message) {
            if (cfToastRef.get() != null) {
                super.handleMessage(msg)
            }
        }
    }
}
