/*
 * Singleton HTTP engine for PayCenterService. getHost returns the debug or release base address
 * per gameConfig.debug, and addInterceptor installs UniversalInterceptor followed by the logging
 * interceptor built with that same flag.
 */
package com.gartevia.sdk.engine

import com.gartevia.core.network.BaseHttpEngine
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.interceptor.UniversalInterceptor
import com.gartevia.sdk.server.PayCenterService
import com.safframework.http.interceptor.AndroidLoggingInterceptor

import okhttp3.OkHttpClient

class PayCenterEngine :
    BaseHttpEngine<PayCenterService>(PayCenterService::class.java) {

    companion object {
        // 正式
        private const val RELEASE = "https://paycenter.vendor-api.example"
        // 测试
        private const val DEBUG = "https://paycenter-demo.vendor-api.example"

        @Volatile
        private var INSTANCE: PayCenterEngine? = null

        /**
         * Lazy creation under the companion's lock: the first call constructs the engine, and
         * every later call returns it.
         */
        @Synchronized
        fun getInstance(): PayCenterEngine {
            if (INSTANCE == null) {
                INSTANCE = PayCenterEngine()
            }
            return INSTANCE!!
        }
    }

    override fun getHost(): String {
        // Returns DEBUG whenever gameConfig.debug is true at the time of the call.
        return if (SdkRuntimeParams.gameConfig.debug) {
            DEBUG
        } else {
            RELEASE
        }
    }

    override fun addInterceptor(builder: OkHttpClient.Builder) {

        builder.addInterceptor(UniversalInterceptor())

        builder.addInterceptor(
            AndroidLoggingInterceptor.build(SdkRuntimeParams.gameConfig.debug)
        )
    }

}
