/*
 * Keeps one shared pair of executors: a bounded pool for immediate work and a scheduled pool for
 * delayed work. Both get their threads from one factory, created in the constructor. Callers get
 * the instance from getInstance and submit work with execute or executeDelayed. shutdown stops
 * both pools and clears the stored instance, so the next getInstance builds new pools.
 */
package com.gartevia.core.common.thread

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 线程池管理类
 *
 */
class CFThreadPoolManager {
    companion object {
        @Volatile
        private var INSTANCE: CFThreadPoolManager? = null

        @Synchronized
        fun getInstance(): CFThreadPoolManager {
            if (INSTANCE == null) {
                INSTANCE = CFThreadPoolManager()
            }
            return INSTANCE!!
        }
    }

    private val executor: ExecutorService

    private val scheduledExecutor: ScheduledExecutorService

    init {
        // 两个线程池共用同一个线程工厂
        val threadFactory = CustomThreadFactory("cf_thread") // 自定义线程工厂
        // Work beyond the four core threads waits in the 100-slot queue first, and extra threads
        // up to 100 start only once it is full. With 200 tasks running or queued, a further
        // execute is rejected, which by default throws.
        executor = ThreadPoolExecutor(
            4, // 核心线程数
            100, // 最大线程数
            60L, // 空闲线程的存活时间
            TimeUnit.SECONDS,
            ArrayBlockingQueue(100), // 阻塞队列
            threadFactory
        )
        scheduledExecutor = ScheduledThreadPoolExecutor(
            4, // 核心线程数
            threadFactory
        )
    }

    /**
     * 执行任务
     */
    fun execute(task: Runnable) {
        executor.execute(task)
    }

    /**
     * 延迟执行任务
     */
    fun executeDelayed(delay: Long, task: Runnable) {
        scheduledExecutor.schedule(task, delay, TimeUnit.MILLISECONDS)
    }

    /**
     * 停止线程池
     */
    fun shutdown() {
        executor.shutdown()
        scheduledExecutor.shutdown()
        INSTANCE = null
    }
}
