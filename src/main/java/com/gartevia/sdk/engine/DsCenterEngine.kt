/*
 * Singleton HTTP engine for DsCenterService on top of BaseHttpEngine. It picks the debug or
 * release host from SdkRuntimeParams.gameConfig.debug and, unlike the other engines, adds only the
 * logging interceptor.
 */
package com.gartevia.sdk.engine

import com.gartevia.core.network.BaseHttpEngine
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.server.DsCenterService
import com.safframework.http.interceptor.AndroidLoggingInterceptor

import okhttp3.OkHttpClient

class DsCenterEngine : BaseHttpEngine<DsCenterService>(
    DsCenterService::class.java
) {

    companion object {
        // 正式
        private const val RELEASE = "https://api-dass.vendor-api.example"
        // 测试
        private const val DEBUG = "https://dass-demo.vendor-api.example"

        @Volatile
        private var INSTANCE: DsCenterEngine? = null

        /**
         * Synchronized on the companion, so concurrent first calls build one engine, and later
         * calls return the same instance.
         */
        @Synchronized
        fun getInstance(): DsCenterEngine {
            if (INSTANCE == null) {
                INSTANCE = DsCenterEngine()
            }
            return INSTANCE!!
        }
    }

    override fun getHost(): String {
        return if (SdkRuntimeParams.gameConfig.debug) {
            DEBUG
        } else {
            RELEASE
        }
    }

    override fun addInterceptor(builder: OkHttpClient.Builder) {

        // The debug flag is also passed to the logging interceptor builder.
        builder.addInterceptor(
            AndroidLoggingInterceptor.build(SdkRuntimeParams.gameConfig.debug)
        )
    }

}
