/*
 * Provides one shared OkHttpClient, built on the first getOkHttpClient call because the JVM
 * initialises the nested Holder class only then and only once. Connect, read and write all time
 * out after the same constant, in seconds, and the two interceptors run in the order they were
 * added.
 */
package com.pelritec.sdk.engine.okhttp;

import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.engine.PelriTecUCInterceptor;
import com.pelritec.sdk.engine.PelriTecUPInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public final class PelriTecOkHttpClient {
    private static final class Holder {
        private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
                .connectTimeout(PelriTecConstant.N_HTTP_TIME_OUT, TimeUnit.SECONDS)
                .readTimeout(PelriTecConstant.N_HTTP_TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(PelriTecConstant.N_HTTP_TIME_OUT, TimeUnit.SECONDS)
                .addInterceptor(new PelriTecUCInterceptor())
                .addInterceptor(new PelriTecUPInterceptor())
                .build();
    }

    public static OkHttpClient getOkHttpClient() {
        return Holder.CLIENT;
    }
}
