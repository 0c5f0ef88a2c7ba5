/*
 * Lazily created singleton HTTP engine for GBoxService. It targets the debug or release host by
 * the game config's debug flag, and puts UniversalInterceptor ahead of the logging interceptor on
 * the client builder.
 */
package com.gartevia.sdk.engine

import com.gartevia.core.network.BaseHttpEngine
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.interceptor.UniversalInterceptor
import com.gartevia.sdk.server.GBoxService
import com.safframework.http.interceptor.AndroidLoggingInterceptor

import okhttp3.OkHttpClient

class GBoxEngine : BaseHttpEngine<GBoxService>(GBoxService::class.java) {

    companion object {
        // 正式
        private const val RELEASE = "https://gbox.vendor-api.example"
        // 测试
        private const val DEBUG = "https://gbox-demo.vendor-api.example"

        @Volatile
        private var INSTANCE: GBoxEngine? = null

        @Synchronized
        fun getInstance(): GBoxEngine {
            if (INSTANCE == null) {
                INSTANCE = GBoxEngine()
            }
            return INSTANCE!!
        }

        /**
         * JvmName avoids a JVM clash, since the default getter getInstance() would have the same
         * signature as the function above.
         */
        @get:JvmName("instance")
        val instance: GBoxEngine
            get() = getInstance()
    }

    override fun getHost(): String {
        return if (SdkRuntimeParams.gameConfig.debug) {
            DEBUG
        } else {
            RELEASE
        }
    }

    override fun addInterceptor(builder: OkHttpClient.Builder) {

        // OkHttp runs application interceptors in the order added, so logging sees the request
        // after this one has handled it.
        builder.addInterceptor(UniversalInterceptor())

        builder.addInterceptor(
            AndroidLoggingInterceptor.build(SdkRuntimeParams.gameConfig.debug)
        )
    }

}
