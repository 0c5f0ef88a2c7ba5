/*
 * Names each new thread with the given prefix and a counter from 1, such as io-1, io-2.
 */
package com.gartevia.core.common.thread

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * 自定义线程工厂，线程名为 name-N
 */
class CustomThreadFactory(private val name: String) : ThreadFactory {

    /**
     * Atomic, so concurrent calls never get the same number.
     */
    private val threadNumber = AtomicInteger(1)

    override fun newThread(r: Runnable): Thread = Thread(r, "$name-${threadNumber.getAndIncrement()}")
}
