/*
 * Builds one Retrofit service of type SERVER per engine instance and runs its Rx requests. The
 * constructor assembles an OkHttp client with 60-second timeouts, lets the subclass add
 * interceptors, chooses the base URL and converter, then creates the service once. Callers get the
 * service through `service`, build an Observable from it, and pass that Observable with an
 * Observer to request or requestDoNotRetry. Both subscribe on the io scheduler and deliver on the
 * Android main thread, and request also retries failed streams with exponential backoff.
 */
package com.gartevia.core.network

import com.gartevia.core.network.converter.ConverterFactory

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import kotlin.math.pow

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory

/**
 * @description 网络请求引擎
 */
abstract class BaseHttpEngine<SERVER> {

    companion object {
        private const val DEFAULT_TIMEOUT: Long = 60 //默认超时时间 秒
        /**
         * request resubscribes at most this many times, and the next error after that reaches the
         * observer.
         */
        private const val MAX_RETRY_COUNT = 3 //最大重试次数
    }

    private val retrofit: Retrofit

    private val server: SERVER

    /**
     * getHost, addInterceptor and addConverterFactory are called from here, before a subclass's
     * own property initializers have run, so their overrides must not read subclass state.
     */
    constructor(clazz: Class<SERVER>) {
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
        addInterceptor(builder = builder)

        val retrofitBuilder = Retrofit.Builder()
        // When the JVM system property with this key is set, its value replaces getHost() as the
        // base URL.
        retrofitBuilder.baseUrl(System.getProperty("standin.url") ?: getHost())
        retrofitBuilder.client(builder.build())
        retrofitBuilder.addConverterFactory(addConverterFactory())
        retrofitBuilder.addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        retrofit = retrofitBuilder.build()
        server = retrofit.create(clazz)
    }

    protected abstract fun getHost(): String

    protected open fun addConverterFactory(): Converter.Factory? {
        return ConverterFactory.create()
    }

    protected abstract fun addInterceptor(builder: OkHttpClient.Builder)

    open val service: SERVER
        get() = server

    /**
     * Only onError triggers a retry, so a NetworkResult carrying a failure code reaches the
     * observer without any retry.
     */
    open fun <T> request(
        observable: Observable<NetworkResult<T>>,
        observer: Observer<in NetworkResult<T>>) {
        //指数退避重试
        val retryWhen =
            observable.retryWhen { throwableObservable: Observable<Throwable> ->
                throwableObservable.zipWith(
                    Observable.range(1, MAX_RETRY_COUNT + 1),
                    { it: Throwable, that: Int -> RetryContainer(it, that) }).flatMap(
                    Function<RetryContainer, Observable<Long>> { retryContainer: RetryContainer ->
                        if (retryContainer.retryCount <= MAX_RETRY_COUNT) {
                            // Each upstream error is zipped with the next number from range(1, 4),
                            // and counts 1 to 3 wait 2^(count-1) seconds before resubscribing:
                            // 1000 ms, 2000 ms, then 4000 ms.
                            return@Function Observable.timer(
                                2.0.pow(
                                    retryContainer.retryCount - 1.toDouble()).toLong() * 1000,
                                TimeUnit.MILLISECONDS)
                        }
                        // The fourth error gets count 4, which exceeds MAX_RETRY_COUNT, so it is
                        // passed on to the observer.
                        return@Function Observable.error(retryContainer.throwable)
                    })
            }
        retryWhen.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Uses the same threading as request, but the first error goes straight to the observer.
     */
    open fun <T> requestDoNotRetry(
        observable: Observable<NetworkResult<T>>,
        observer: Observer<in NetworkResult<T>>) {
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }

    /**
     * Pairs an error with its 1-based attempt number for the backoff in request.
     */
    private inner class RetryContainer {

        val throwable: Throwable

        val retryCount: Int

        constructor(throwable: Throwable, retryCount: Int) {
            this.throwable = throwable
            this.retryCount = retryCount
        }

    }
}
