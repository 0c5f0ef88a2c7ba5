/*
 * Signs each outgoing request and adds authentication and client headers before passing it on.
 * POST requests are signed over their body text and a timestamp, and all other methods over the
 * timestamp alone. Header values are read from SdkRuntimeParams on every call, so config and login
 * state must be set before requests run.
 */
package com.gartevia.sdk.engine.interceptor

import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.utils.CFSignUtil
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

class UniversalInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Unix time in whole seconds, e.g. 12,345 ms becomes 12; the same string is signed and
        // sent in the timestamp header, so both must come from this one value.
        val milliseconds = System.currentTimeMillis() / 1000
        val requestBody = request.body()
        var sign = ""
        if ("POST" == request.method()) {
            sign = CFSignUtil.postSign(getSignBody(requestBody), timestamp = milliseconds.toString())
        }else{
            sign = CFSignUtil.getSign(timestamp = milliseconds.toString())
        }

        val builder =  request.newBuilder()
        builder.header("secretId", SdkRuntimeParams.gameConfig.secretId)
        builder.header("algorithm", "CX-MD5")
        builder.header("signature", sign)
        builder.header("timestamp", milliseconds.toString())
        builder.header("appid", SdkRuntimeParams.gameConfig.appId)
        builder.header("version", "2.2.4")
        builder.header("source", "sdk")
        builder.header("package", SdkRuntimeParams.gameConfig.packageName)
        builder.header("token", SdkRuntimeParams.loginUser.token)
        builder.method(request.method(), requestBody)
        return chain.proceed(builder.build())
    }

    /**
     * Returns an empty string when there is no body or no content type; the charset is the
     * declared one, or UTF-8 if none is declared.
     */
    private fun getSignBody(requestBody: RequestBody?): String {
        var str = ""
        try {
            val buffer = Buffer()
            requestBody?.writeTo(buffer)
            var charset = StandardCharsets.UTF_8
            val contentType = requestBody?.contentType()
            if (contentType != null) {
                charset = contentType.charset(charset)
            }
            if (contentType != null) {
                if (charset != null) {
                    str = buffer.readString(charset)
                }
            }
            buffer.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return str
    }
}
