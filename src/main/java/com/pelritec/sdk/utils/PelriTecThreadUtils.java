/*
 * Lazily creates shared executors behind a double-checked singleton and hands tasks to them. The
 * cached pool, the fixed pool and the deprecated scheduler all use one NamedThreadFactory made in
 * the constructor. singleThreadPool and getSingleThreadExecutor share the singleExecutor field, so
 * whichever runs first fixes its size and queue. Main-thread work is posted through
 * PelriTecConfig.sHandler.
 */
package com.pelritec.sdk.utils;

import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.payment.NamedThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PelriTecThreadUtils {

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance to other
     * threads.
     */
    private static volatile PelriTecThreadUtils instance;
    //根据手机cpu数量决定的线程池数量
    private final int poolSize;
    private ThreadPoolExecutor singleExecutor;
    private ScheduledThreadPoolExecutor scheduledExecutor;
    private NamedThreadFactory threadFactory;
    private ThreadPoolExecutor cachedPool;

    private PelriTecThreadUtils(){
        //获取设备cpu数量
        int cpuNums = Runtime.getRuntime().availableProcessors();
        //根据cpu数量，计算出合理的线程并发数
        poolSize = Runtime.getRuntime().availableProcessors()*2;
        if (threadFactory==null){
            threadFactory = new NamedThreadFactory();
        }
    }

    public static PelriTecThreadUtils getInstance(){
        if (instance ==null){
            synchronized (PelriTecThreadUtils.class){
                if (instance ==null){
                    instance = new PelriTecThreadUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 带缓存的线程池
     * @param runnable 要执行的线程
     */
    public void cachedThreadPool(Runnable runnable){
        if (cachedPool ==null){
            // No core threads and a SynchronousQueue: each task goes to an idle thread or a new
            // one, and idle threads exit after 60 seconds.
            cachedPool = new ThreadPoolExecutor(0,Integer.MAX_VALUE,60L, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(),threadFactory);
        }
        cachedPool.execute(runnable);
    }

    /**
     * 固定大小的线程池（线程数为cpu数量的两倍）
     * @param runnable 要执行的线程
     */
    @Deprecated
    public void singleThreadPool(Runnable runnable){
        if (singleExecutor == null){
            // Core and maximum are both poolSize with a 10000-slot queue; once the queue is full,
            // the default policy rejects further tasks with an exception.
            singleExecutor = new ThreadPoolExecutor(poolSize,poolSize,0L, TimeUnit.MICROSECONDS,
                    new LinkedBlockingQueue<Runnable>(10000),threadFactory);
        }
        singleExecutor.execute(runnable);
    }

    public void excuteInMainThread(Runnable runnable){
        // The task runs on the thread of sHandler's looper, after messages already queued there.
        PelriTecConfig.sHandler.post(runnable);
    }

    /**
     * 定时线程池
     */
    @Deprecated
    public ScheduledExecutorService scheduledExecutorService(){
        if (scheduledExecutor == null){
            scheduledExecutor = new ScheduledThreadPoolExecutor(1,threadFactory);
        }
        return scheduledExecutor;
    }

    /**
     * 获取到定时线程池
     * @return ScheduledExecutorService
     */
    public ScheduledExecutorService getScheduledExecutorService(){
        // Builds a new scheduler on every call, so the caller owns it and must shut it down.
        return new ScheduledThreadPoolExecutor(1,new NamedThreadFactory());
    }

    /**
     * 获取到单线程池
     * @return ExecutorService
     */
    public ExecutorService getSingleThreadExecutor(){
      if (singleExecutor == null){
          // Only one thread with a 100-slot queue, and only if singleThreadPool has not already
          // created singleExecutor with poolSize threads.
          singleExecutor = new ThreadPoolExecutor(1,1,0L, TimeUnit.MICROSECONDS,
                  new LinkedBlockingQueue<Runnable>(100),new NamedThreadFactory());
      }
      return singleExecutor;
    }

    /**
     * 获取到ThreadFactory
     * @return ThreadFactory
     */
    public ThreadFactory getThreadFactory(){
        return threadFactory;
    }


}
