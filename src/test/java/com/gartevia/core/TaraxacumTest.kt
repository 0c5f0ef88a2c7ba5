/*
 * Checks that Taraxacum delivers an event, from whatever thread dispatched it, only to listeners
 * registered for that topic. Delivery waits for the main looper and calls onLanding on the main
 * thread with topic, codes and payload unchanged. Removing one topic keeps the listener on its
 * others.
 */
package com.gartevia.core

import android.os.Looper
import com.gartevia.core.notify.ILandingListener
import com.gartevia.core.notify.Taraxacum
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TaraxacumTest {

    @Test
    fun dispatchedEventLandsOnMainThreadForRegisteredTopics() {
        val received = mutableListOf<String>()
        val listener = object : ILandingListener {
            override fun onLanding(topic: String, msgCode: Int, resultCode: Int, obj: Any?) {
                // Fails the test if onLanding runs off the main thread, for example directly on
                // the worker that dispatched.
                assertEquals(Looper.getMainLooper(), Looper.myLooper())
                received += "$topic/$msgCode/$resultCode/$obj"
            }
        }
        Taraxacum.registerLandingListener(listener, arrayOf("loginSuccess", "payFailed"))
        val worker = Thread { Taraxacum.dispatchEvent("loginSuccess", 1, 2, "{\"uid\":\"7\"}") }
        worker.start()
        // join ensures the dispatch has returned, so the empty list checked next shows that
        // delivery is deferred to the main looper and is not a race with the worker.
        worker.join()
        // No listener holds otherTopic, so this event must add nothing, even after the looper
        // runs.
        Taraxacum.dispatchEvent("otherTopic", 0, 0, null)
        assertEquals(0, received.size)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("loginSuccess/1/2/{\"uid\":\"7\"}"), received)

        Taraxacum.unregisterLandingListener(listener, "loginSuccess")
        // loginSuccess was just removed, so only the payFailed event arrives and the list grows
        // from one entry to two.
        Taraxacum.dispatchEvent("loginSuccess", 0, 0, null)
        Taraxacum.dispatchEvent("payFailed", 0, 0, "支付取消")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("payFailed/0/0/支付取消", received.last())
        assertEquals(2, received.size)
        // Removes the last topic, so no registration of this listener outlives the test.
        Taraxacum.unregisterLandingListener(listener, arrayOf("payFailed"))
    }
}
