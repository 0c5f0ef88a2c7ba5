/*
 * Signs only requests whose URL starts with one of the two base URLs in PelriTecConstantHost,
 * using PelriTecConfig's game setting and the user token. isSigned and value are shared with
 * PelriTecUCInterceptor, which handles every other URL.
 */
package com.pelritec.sdk.engine;

import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.model.PelriTecGameSetting;
import com.pelritec.sdk.utils.PelriTecUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/** Signs the game-centre and pay-centre requests: md5(body + secretId + algorithm + timestamp + secretKey). */
public class PelriTecUPInterceptor implements Interceptor {

    /**
     * A base URL that is still null matches nothing, so until it is set those requests get
     * PelriTecUCInterceptor's headers instead.
     */
    static boolean isSigned(String url) {
        return (PelriTecConstantHost.CX_GC_BASE_URL != null && url.startsWith(PelriTecConstantHost.CX_GC_BASE_URL))
                || (PelriTecConstantHost.payBaseUrl != null && url.startsWith(PelriTecConstantHost.payBaseUrl));
    }

    static String value(String s) {
        return s == null ? "" : s;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!isSigned(request.url().toString())) {
            return chain.proceed(request);
        }
        PelriTecGameSetting setting = PelriTecConfig.pelriTecGameSetting;
        // Taken once, so the timestamp header carries exactly the value that went into the
        // signature.
        String timestamp = PelriTecUtils.timestamp();
        String body = "";
        // The body is written into a buffer so it can be read as UTF-8 text; a request without a
        // body is signed over secretId, algorithm, timestamp and secretKey alone.
        if (request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        String sign = PelriTecUtils.md5(body + value(setting.getSecretId()) + "CX-MD5" + timestamp + value(setting.getSecretKey()), false);
        // The token here is always pelriTecUser's, even for a switch-client request, unlike in
        // PelriTecUCInterceptor.
        return chain.proceed(request.newBuilder()
                .header("secretId", value(setting.getSecretId()))
                .header("algorithm", "CX-MD5")
                .header("signature", sign)
                .header(PelriTecConstant.S_TIMESTAMP, timestamp)
                .header("appid", value(setting.getAppid()))
                .header(PelriTecConstant.S_GAME, value(setting.getGame()))
                .header(PelriTecConstant.S_TOKEN, value(PelriTecConfig.pelriTecUser.getToken()))
                .build());
    }
}
