// Stand-in for saf's logging interceptor (not served): hands on to okhttp's HttpLoggingInterceptor.
package com.safframework.http.interceptor

import android.util.Log
import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

object AndroidLoggingInterceptor {
    @JvmStatic
    fun build(isDebug: Boolean): Interceptor = HttpLoggingInterceptor { Log.d("OkHttp", it) }
        .setLevel(if (isDebug) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE)
}
