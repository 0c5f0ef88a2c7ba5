/*
 * Abstract network layer. Implementations send GET, POST or signed POST requests asynchronously
 * and hand the raw PelriTecResponse to HttpRequestDelegate.response. By default, response wraps it
 * as PelriTecResponseJson and passes it to onComplete.
 */
package com.pelritec.sdk;

import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecResponse;
import com.pelritec.sdk.engine.PelriTecResponseJson;
import com.pelritec.sdk.model.PelriTecResult;

public abstract class PelriTecDelegateNetwork {

    public abstract void getAsync(String url, Bundle params, HttpRequestDelegate delegate);

    public abstract void postAsync(String url, Bundle params, HttpRequestDelegate delegate);

    public abstract void postAsyncSign(String url, Bundle params, HttpRequestDelegate delegate);

    public static abstract class CommonResult {
        /**
         * Convenience form that supplies a fresh empty Bundle, so the two-argument onComplete
         * never receives null extras from this path.
         */
        public final void onComplete(final PelriTecResult result) {
            onComplete(result, new Bundle());
        }

        public abstract void onComplete(final PelriTecResult result, Bundle extras);
    }

    // http 请求回调
    public static abstract class HttpRequestDelegate {
        /**
         * Wraps the raw response in PelriTecResponseJson before onComplete. Subclasses may override
         * this to handle the raw response instead.
         */
        public void response(final PelriTecResponse httpResult) {

            PelriTecResponseJson result = new PelriTecResponseJson(httpResult);
            onComplete(result);
        }

        public abstract void onComplete(final PelriTecResponseJson result);
    }
}
