/*
 * Sends POST requests through a shared OkHttp client, either blocking with post or asynchronously
 * with postAsync and postAsyncJson, and turns every outcome into an SGResponse. HTTP replies go
 * through normalizeResponse and normalizeHttpResponse. Exceptions are mapped to SDK error codes by
 * mapTransportException inside transportErrorResponse. Asynchronous results reach the
 * SGHttpRequestDelegate through dispatchIfPresent, either on the OkHttp callback thread or on a
 * pooled background thread. forDassReporting hands out one lazily built instance whose client copy
 * lacks the UC and UP interceptors.
 */
package com.pelritec.sdk.net;

import android.os.Build;
import android.os.Bundle;

import com.pelritec.game.interf.SGHttpRequestDelegate;
import com.pelritec.game.model.SGResult;
import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.engine.PelriTecUCInterceptor;
import com.pelritec.sdk.engine.PelriTecUPInterceptor;
import com.pelritec.sdk.engine.okhttp.PelriTecOkHttpClient;
import com.pelritec.sdk.engine.okhttp.request.PelriTecRequest;
import com.pelritec.sdk.utils.PelriTecThreadUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class SGHttpClient {
    private final OkHttpClient okHttpClient;

    // DASS 上报使用的客户端：去掉 UC / UP 拦截器
    private static final class DassReportingClientHolder {
        /**
         * Built on the first call to forDassReporting, because a nested holder class is only
         * initialised when it is first used; the JVM's class-initialisation locking makes every
         * caller see the same instance.
         */
        private static final SGHttpClient INSTANCE = createClient();

        private static SGHttpClient createClient() {
            // newBuilder copies the shared client's settings and interceptor list, so removing
            // entries below changes only this copy and leaves the shared client's interceptors
            // untouched.
            OkHttpClient.Builder builder = PelriTecOkHttpClient.getOkHttpClient().newBuilder();
            // The explicit Iterator is needed because removing through it is the only way to
            // delete from the list while looping over it without a
            // ConcurrentModificationException.
            for (Iterator<Interceptor> it = builder.interceptors().iterator(); it.hasNext(); ) {
                Interceptor interceptor = it.next();
                if (interceptor instanceof PelriTecUCInterceptor || interceptor instanceof PelriTecUPInterceptor) {
                    it.remove();
                }
            }
            return new SGHttpClient(builder.build());
        }
    }

    public SGHttpClient() {
        this(PelriTecOkHttpClient.getOkHttpClient());
    }

    public static SGHttpClient forDassReporting() {
        return DassReportingClientHolder.INSTANCE;
    }

    SGHttpClient(OkHttpClient client) {
        okHttpClient = client;
        String sdkVerValue = Build.VERSION.SDK;
        // Setting http.keepAlive is process-wide, so on API levels below 8 it disables keep-alive
        // for every HTTP connection, not just this client's.
        if (sdkVerValue!= null && Integer.parseInt(sdkVerValue) < 8 ) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    /**
     * Blocks the calling thread until the reply arrives and never throws: HTTP errors and
     * exceptions both come back as an SGResponse with an error code.
     */
    public SGResponse post(final String URL, final Map<String, List<String>> headers, final byte[] postData){
        return getOrOkHttpPost(URL, postData, headers);
    }

    public void postAsync(final String URL, final Map<String, List<String>> headers, final byte[] postData, final SGHttpRequestDelegate delegate){
        try {
            // Failures while building the request are reported to the delegate on the cached
            // thread pool of PelriTecThreadUtils rather than thrown to the caller.
            enqueue(PelriTecRequest.createPostRequest(URL, postData, headers), delegate);
        } catch (Exception ex) {
            dispatchResponseInBackground(delegate, transportErrorResponse(ex));
        }
    }

    public void postAsyncJson(String url, Bundle params, SGHttpRequestDelegate delegate) {
        if (params == null) {
            dispatchUnknownResponseInBackground(delegate, "请求参数为空");
            return;
        }

        JSONObject jsonObject = new JSONObject();
        // Each Bundle entry becomes a JSON field, so {"a":1,"b":"x"} is sent as {"a":1,"b":"x"} in
        // UTF-8 with no extra headers. A value that JSONObject.wrap cannot convert wraps to null,
        // and put then drops that key.
        for (String key: params.keySet()) {
            try {
                jsonObject.put(key, JSONObject.wrap(params.get(key)));
            } catch (JSONException ex) {
                // put throws for values JSON cannot hold, such as a NaN double; the whole request
                // is abandoned and only the error is reported.
                dispatchUnknownResponseInBackground(delegate, ex.getMessage());
                return;
            }
        }

        postAsync(url,null, jsonObject.toString().getBytes(StandardCharsets.UTF_8), delegate);
    }

    private SGResponse getOrOkHttpPost(final String URL, final byte[] postData, final Map<String, List<String>> headers) {
        // try-with-resources closes the response and frees its connection once normalizeResponse
        // has read the body.
        try (Response response = okHttpClient.newCall(PelriTecRequest.createPostRequest(URL, postData, headers)).execute()) {
            return normalizeResponse(response);
        } catch (Exception e) {
            e.printStackTrace(System.err);
            return transportErrorResponse(e);
        }
    }

    private void enqueue(Request request, SGHttpRequestDelegate delegate) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException ex) {
                // Runs on OkHttp's callback thread, so the delegate runs on that thread too.
                dispatchResponse(delegate, transportErrorResponse(ex));
            }

            @Override
            public void onResponse(Call call, Response response) {
                SGResponse result;
                try (Response res = response) {
                    // Reading the body can still fail after the headers arrive, for example an
                    // IOException partway through, which becomes CODE_NET_IO_ERR.
                    result = normalizeResponse(res);
                } catch (Exception ex) {
                    result = transportErrorResponse(ex);
                }
                dispatchResponse(delegate, result);
            }
        });
    }

    private void dispatchResponse(SGHttpRequestDelegate delegate, SGResponse response) {
        dispatchIfPresent(delegate, response, Runnable::run);
    }

    private void dispatchResponseInBackground(SGHttpRequestDelegate delegate, SGResponse response) {
        dispatchIfPresent(delegate, response, task -> PelriTecThreadUtils.getInstance().cachedThreadPool(task));
    }

    private void dispatchUnknownResponseInBackground(SGHttpRequestDelegate delegate, String message) {
        if (delegate == null) {
            return;
        }
        dispatchResponseInBackground(delegate, unknownResponse(message));
    }

    private SGResponse normalizeResponse(Response response) throws IOException {
        int statusCode = response.code();
        ResponseBody responseBody = response.body();
        // Only status 200 reads the body. Any other code, including 201 or 204, replaces it with
        // SGResult's JSON for the code and reason phrase, so a 404 "Not Found" yields
        // jsonFormat(404, "Not Found", null).
        byte[] bodyBytes = statusCode == HttpURLConnection.HTTP_OK && responseBody != null ?
                responseBody.bytes() : null;
        byte[] errorBytes = statusCode != HttpURLConnection.HTTP_OK ?
                SGResult.jsonFormat(statusCode, response.message(), null).getBytes(StandardCharsets.UTF_8) : null;
        return normalizeHttpResponse(statusCode, response.headers().toMultimap(), bodyBytes, errorBytes);
    }

    static void dispatchIfPresent(SGHttpRequestDelegate delegate,
                                  SGResponse response,
                                  Executor executor) {
        if (delegate == null) {
            return;
        }
        // The executor decides the thread: Runnable::run calls the delegate right away, and the
        // pool variant hands it to another thread.
        executor.execute(() -> delegate.response(response));
    }

    private SGResponse transportErrorResponse(Exception ex) {
        int code = mapTransportException(ex);
        // Unknown-host errors get an empty Hashtable. Other errors pass null, which the SGResponse
        // constructor turns into an empty HashMap, so headers end up non-null either way.
        Map<String, List<String>> headers =
                code == PelriTecConstant.CODE_UNKNOWN_HOST ?
                        new Hashtable<>(): null;
        return new SGResponse(code, headers, SGResult.jsonFormat(code).getBytes(StandardCharsets.UTF_8));
    }

    static SGResponse normalizeHttpResponse(int statusCode,
                                            Map<String, List<String>> headers,
                                            byte[] successBody,
                                            byte[] errorBody) {
        // A status-200 reply with no body becomes a zero-length array, so callers never see a null
        // body from this path.
        byte[] body = statusCode == HttpURLConnection.HTTP_OK ? successBody : errorBody;
        if (body == null) {
            body = new byte[0];
        }
        return new SGResponse(statusCode, headers, body);
    }

    static int mapTransportException(Exception ex) {
        // The order of checks matters: UnknownHostException and SocketTimeoutException are both
        // IOException subclasses, so testing IOException first would hide them under
        // CODE_NET_IO_ERR.
        if (ex instanceof UnknownHostException) {
            return PelriTecConstant.CODE_UNKNOWN_HOST;
        }
        if (ex instanceof SocketTimeoutException) {
            return PelriTecConstant.CODE_NET_TIMEOUT;
        }
        if (ex instanceof IOException) {
            return PelriTecConstant.CODE_NET_IO_ERR;
        }
        return PelriTecConstant.CODE_NET_UNKNOWN_ERR;
    }

    private SGResponse unknownResponse(String message) {
        return new SGResponse(PelriTecConstant.CODE_NET_UNKNOWN_ERR,
                null,
                SGResult.jsonFormat(PelriTecConstant.CODE_NET_UNKNOWN_ERR, message, null)
                        .getBytes(StandardCharsets.UTF_8));
    }
}
