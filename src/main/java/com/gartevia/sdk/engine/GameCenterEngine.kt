/*
 * Singleton HTTP engine for GameCenterService, built on the first getInstance call. The host
 * follows gameConfig.debug as read in getHost at each call, and the client builder gets
 * UniversalInterceptor, then logging.
 */
package com.gartevia.sdk.engine

import com.gartevia.core.network.BaseHttpEngine
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.interceptor.UniversalInterceptor
import com.gartevia.sdk.server.GameCenterService
import com.safframework.http.interceptor.AndroidLoggingInterceptor

import okhttp3.OkHttpClient

class GameCenterEngine :
    BaseHttpEngine<GameCenterService>(GameCenterService::class.java) {

    companion object {
        // 正式
        private const val RELEASE = "https://games.vendor-api.example"
        // 测试
        private const val DEBUG = "https://game-demo.vendor-api.example"

        @Volatile
        private var INSTANCE: GameCenterEngine? = null

        @Synchronized
        fun getInstance(): GameCenterEngine {
            if (INSTANCE == null) {
                INSTANCE = GameCenterEngine()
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

        // Added before logging, so OkHttp passes requests through this interceptor first and
        // responses back through it last.
        builder.addInterceptor(UniversalInterceptor())

        builder.addInterceptor(
            AndroidLoggingInterceptor.build(SdkRuntimeParams.gameConfig.debug)
        )
    }

}
