/*
 * Delivers events by topic on the main thread. Listeners register per topic, and dispatchEvent()
 * fills a pooled seed and posts it to the main looper. There each listener of that topic gets
 * onLanding(), and then the seed goes back to the pool.
 */
package com.gartevia.core.notify

import android.os.Handler
import android.os.Looper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ConcurrentHashMap

/**
 * 事件总线：按主题注册监听，事件在主线程落地
 */
object Taraxacum {

    private val listeners = ConcurrentHashMap<String, CopyOnWriteArrayList<ILandingListener>>()

    /**
     * Keeps at most 16 idle seeds; more are created when needed.
     */
    private val seedPool = SeedPool(16)

    private val handler = Handler(Looper.getMainLooper())

    fun registerLandingListener(listener: ILandingListener, topic: String) {
        // addIfAbsent ignores a second registration of the same listener on a topic.
        listeners.getOrPut(topic) { CopyOnWriteArrayList() }.addIfAbsent(listener)
    }

    fun registerLandingListener(listener: ILandingListener, topics: Array<String>) {
        topics.forEach { registerLandingListener(listener, it) }
    }

    fun unregisterLandingListener(listener: ILandingListener, topic: String) {
        listeners[topic]?.remove(listener)
    }

    fun unregisterLandingListener(listener: ILandingListener, topics: Array<String>) {
        topics.forEach { unregisterLandingListener(listener, it) }
    }

    fun dispatchEvent(topic: String, msgCode: Int, resultCode: Int, obj: Any?) {
        val seed = seedPool.obtain()
        seed.topic = topic
        seed.msgCode = msgCode
        seed.resultCode = resultCode
        seed.obj = obj
        handler.post {
            // Listeners are looked up when the post runs, not when dispatched, and the
            // copy-on-write lists let a listener unregister during delivery.
            listeners[seed.topic]?.forEach { it.onLanding(seed.topic, seed.msgCode, seed.resultCode, seed.obj) }
            seedPool.recycle(seed)
        }
    }
}
