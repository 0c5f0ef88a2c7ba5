/*
 * Singleton HTTP engine for UserCenterService. It differs from the other engines by installing
 * UserCenterInterceptor instead of UniversalInterceptor, ahead of the logging interceptor, and it
 * picks its host from gameConfig.debug.
 */
package com.gartevia.sdk.engine

import com.gartevia.core.network.BaseHttpEngine
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.interceptor.UserCenterInterceptor
import com.gartevia.sdk.server.UserCenterService
import com.safframework.http.interceptor.AndroidLoggingInterceptor

import okhttp3.OkHttpClient

class UserCenterEngine :
    BaseHttpEngine<UserCenterService>(UserCenterService::class.java) {

    companion object {
        // 正式
        private const val RELEASE = "https://ucenter.vendor-api.example"
        // 测试
        private const val DEBUG = "https://ucenter-demo.vendor-api.example"

        @Volatile
        private var INSTANCE: UserCenterEngine? = null

        @Synchronized
        fun getInstance(): UserCenterEngine {
            if (INSTANCE == null) {
                INSTANCE = UserCenterEngine()
            }
            return INSTANCE!!
        }

        /**
         * Named instance on the JVM because the default getter name would clash with getInstance()
         * above. Kotlin callers read it as a property that delegates to getInstance.
         */
        @get:JvmName("instance")
        val instance: UserCenterEngine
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

        // Runs before logging, so logged requests reflect any changes it makes.
        builder.addInterceptor(UserCenterInterceptor())

        builder.addInterceptor(
            AndroidLoggingInterceptor.build(SdkRuntimeParams.gameConfig.debug)
        )
    }

}
