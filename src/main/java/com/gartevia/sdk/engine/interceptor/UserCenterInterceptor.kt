/*
 * Adds app, device and user-token headers to each request, replacing any headers with the same
 * names. gameMainActivity must be set before any request runs, or the device id lookup throws a
 * NullPointerException.
 */
package com.gartevia.sdk.engine.interceptor

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import okhttp3.Interceptor
import okhttp3.Response

class UserCenterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()
        builder.header("appid", SdkRuntimeParams.gameConfig.appId)
        builder.header("devicetype", "1")
        builder.header("deviceid", CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!))
        builder.header("token", SdkRuntimeParams.loginUser.uToken)
        return chain.proceed(builder.build())
    }
}
