/*
 * Runs HTTP calls over a shared OkHttpClient and reports every result as a PelriTecResponse whose
 * body, on failure, is a JSON error from PelriTecResult.jsonFormat. Synchronous get and post
 * return that response on the calling thread. The async variants build the same request, enqueue
 * it with a PelriTecHttpCallback and have the result handed to the delegate through
 * callbackExecutor, which by default posts to the main thread. GET params from a Bundle become
 * query parameters, while async POST params become a JSON object body. Errors found before sending
 * go through deliverError or createErrorResponse, so delegates see one response shape.
 */
package com.pelritec.sdk.engine;

import android.os.Build;
import android.os.Bundle;

import com.pelritec.sdk.PelriTecConstant;
import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.engine.okhttp.PelriTecOkHttpClient;
import com.pelritec.sdk.engine.okhttp.request.PelriTecRequest;
import com.pelritec.sdk.model.PelriTecResult;
import com.pelritec.sdk.utils.PelriTecThreadUtils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * General HTTP client that executes HTTP requests.
 */
public class PelriTecHttpClient extends PelriTecDelegateNetwork {
    /**
     * Given to the constructor; every call made by this instance uses it, and so shares its
     * connection pool and settings.
     */
    private final OkHttpClient okHttpClient;
    /** The Executor to use for running the callbacks. */
    private final Executor callbackExecutor;

    /**
     * Constructs a new {@link PelriTecHttpClient} instance for making HTTP requests (both
     * synchronous and asynchronous) and which uses the main thread to run callbacks.
     */
    public PelriTecHttpClient() {
        // The lambda adapts PelriTecThreadUtils to Executor, so callbacks arriving on OkHttp's
        // threads are moved to the main thread.
        this(
                PelriTecOkHttpClient.getOkHttpClient(),
                runnable -> PelriTecThreadUtils.getInstance().excuteInMainThread(runnable));
    }

    /** Sends a GET request synchronously. */
    public PelriTecResponse get(String url, Bundle params) {
        return get(url, null, params);
    }

    /** Sends a GET request synchronously. */
    public PelriTecResponse get(
            String url, Map<String, List<String>> headers, Bundle params) {
        HttpUrl httpUrl;
        try {
            // HttpUrl.parse yields null for text that is not an http or https URL, and the catch
            // treats a thrown IllegalArgumentException the same way, so both end in the error
            // response below.
            httpUrl = url == null ? null : HttpUrl.parse(url);
        } catch (IllegalArgumentException e) {
            httpUrl = null;
        }
        if (httpUrl != null) {
            HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
            if (params != null) {
                // Only String values are added, because Bundle.getString returns null for other
                // types; an int param, for example, is left out without notice. Query parameters
                // already in url are kept and these are appended, percent-encoded by OkHttp.
                for (String key : params.keySet()) {
                    String value = params.getString(key);
                    if (value != null) {
                        httpUrlBuilder.addQueryParameter(key, value);
                    }
                }
            }
            httpUrl = httpUrlBuilder.build();
        }
        if (httpUrl == null) {
            byte[] message = PelriTecResult.jsonFormat(PelriTecConstant.CODE_NET_UNKNOWN_ERR, "请求地址错误:" + url, null).getBytes(StandardCharsets.UTF_8);
            // No request is made; the response has null headers and a body that names the rejected
            // url.
            return new PelriTecResponse(PelriTecConstant.CODE_NET_UNKNOWN_ERR, null,message);
        }
        String urlString = httpUrl.toString();

        // execute blocks the caller until the response arrives, and try-with-resources closes the
        // response on every path.
        try (Response response = okHttpClient.newCall(PelriTecRequest.createGetRequest(urlString, headers)).execute()) {
            int code = response.code();

            byte[] body = null;
            ResponseBody responseBody = response.body();
            // Only 200 is success; other statuses, including 204, get their body replaced by a
            // JSON error carrying the status code and reason phrase.
            if (code == HttpURLConnection.HTTP_OK && responseBody != null) {
                body = responseBody.bytes();
            }

            byte[] message = null;
            if (code != HttpURLConnection.HTTP_OK) {
                message = PelriTecResult.jsonFormat(code, response.message(), null).getBytes(StandardCharsets.UTF_8);
            }

            Map<String, List<String>> headers1 = response.headers().toMultimap();
            if (code == HttpURLConnection.HTTP_OK) {
                if (body == null) {
                    body = new byte[0];
                }
            } else {
                body = message;
            }
            if (body == null) {
                body = new byte[0];
            }
            return new PelriTecResponse(code,headers1,body);
        } catch (Exception e) {
            // Exceptions from building or executing the call, and from reading the body, become
            // SDK error codes instead of propagating.
            return createErrorResponse(e);
        }
    }

    /** Starts an asynchronous GET request. */
    public void getAsync(String url, Bundle params, PelriTecDelegateNetwork.HttpRequestDelegate delegate) {
        getAsync(url, null, params, delegate);
    }

    /** Starts an asynchronous GET request. */
    public void getAsync(String url, Map<String, List<String>> headers,
                                       Bundle params, PelriTecDelegateNetwork.HttpRequestDelegate delegate) {
        HttpUrl httpUrl;
        try {
            httpUrl = url == null ? null : HttpUrl.parse(url);
        } catch (IllegalArgumentException e) {
            httpUrl = null;
        }
        if (httpUrl != null) {
            HttpUrl.Builder httpUrlBuilder = httpUrl.newBuilder();
            if (params != null) {
                for (String key : params.keySet()) {
                    String value = params.getString(key);
                    if (value != null) {
                        httpUrlBuilder.addQueryParameter(key, value);
                    }
                }
            }
            httpUrl = httpUrlBuilder.build();
        }
        if (httpUrl == null) {
            // Sent through the executor like a network result, so the delegate gets the same
            // response shape for a bad url.
            deliverError(delegate,"请求地址错误:" + url);
            return;
        }

        try {
            Request request = PelriTecRequest.createGetRequest(httpUrl.toString(), headers);
            // OkHttp runs the callback on its own thread. PelriTecHttpCallback passes the result on
            // to callbackExecutor.
            okHttpClient.newCall(request).enqueue(new PelriTecHttpCallback(this, delegate));
        } catch (Exception e) {
            // Covers failures while building the request, before OkHttp takes the call, so the
            // callback class is not involved.
            deliverResponse(delegate,createErrorResponse(e),callbackExecutor);
        }
    }

    /** Sends a POST request synchronously. */
    public PelriTecResponse post(String url, Map<String, List<String>> headers,
                                             byte[] body) {
        // Unlike get, the url is not checked first; any exception from createPostRequest lands in
        // the catch below.
        try (Response response = okHttpClient.newCall(PelriTecRequest.createPostRequest(url, body, headers)).execute()) {
            int code = response.code();

            byte[] content = null;
            ResponseBody responseBody = response.body();
            if (code == HttpURLConnection.HTTP_OK && responseBody != null) {
                content = responseBody.bytes();
            }

            byte[] message = null;
            if (code != HttpURLConnection.HTTP_OK) {
                message = PelriTecResult.jsonFormat(code, response.message(), null).getBytes(StandardCharsets.UTF_8);
            }

            Map<String, List<String>> headers1 = response.headers().toMultimap();
            if (code == HttpURLConnection.HTTP_OK) {
                if (content == null) {
                    content = new byte[0];
                }
            } else {
                content = message;
            }
            if (content == null) {
                content = new byte[0];
            }
            return new PelriTecResponse(code,headers1,content);
        } catch (Exception e) {
            // Only this method prints the trace before returning the error response.
            e.printStackTrace(System.err);
            return createErrorResponse(e);
        }
    }

    /** Starts an asynchronous POST request with the params as a JSON body. */
    public void postAsync(String url, Bundle params, PelriTecDelegateNetwork.HttpRequestDelegate delegate) {
        postAsync(url, null, params, delegate);
    }

    /** Starts an asynchronous POST request with the params as a JSON body. */
    public void postAsyncSign(String url, Bundle params, PelriTecDelegateNetwork.HttpRequestDelegate delegate) {
        // Builds the body exactly as postAsync does but always sends no extra headers; null params
        // give an error response and no request.
        if (params == null) {
            deliverError(delegate,"请求参数为空");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        for (String key : params.keySet()) {
            try {
                // JSONObject.wrap turns arrays, collections and maps into JSON types; a value it
                // cannot wrap comes back null, and put with null removes the key, so such a param
                // is dropped rather than sent.
                jsonObject.put(key, JSONObject.wrap(params.get(key)));
            } catch (JSONException je) {
                deliverError(delegate,je.getMessage());
                return;
            }
        }
        postAsync(url, null,
                jsonObject.toString().getBytes(StandardCharsets.UTF_8),delegate);
    }

    /** Starts an asynchronous POST request with the params as a JSON body. */
    public void postAsync(String url, Map<String, List<String>> headers,
                                      Bundle params, PelriTecDelegateNetwork.HttpRequestDelegate delegate) {
        // Null params give an error response without a request, while an empty Bundle still sends
        // an empty JSON object.
        if (params == null) {
            deliverError(delegate,"请求参数为空");
            return;
        }
        JSONObject jsonObject = new JSONObject();
        for (String key : params.keySet()) {
            try {
                jsonObject.put(key, JSONObject.wrap(params.get(key)));
            } catch (JSONException je) {
                deliverError(delegate,je.getMessage());
                return;
            }
        }
        postAsync(url, headers,
                jsonObject.toString().getBytes(StandardCharsets.UTF_8),delegate);
    }

    /** Starts an asynchronous POST request. */
    public void postAsync(String url, Map<String, List<String>> headers, byte[] body, PelriTecDelegateNetwork.HttpRequestDelegate delegate) {
        try {
            Request request = PelriTecRequest.createPostRequest(url, body, headers);
            // The callback keeps this client, so the result reaches the delegate through this
            // instance's callbackExecutor.
            okHttpClient.newCall(request).enqueue(new PelriTecHttpCallback(this, delegate));
        } catch (Exception e) {
            deliverResponse(delegate,createErrorResponse(e),callbackExecutor);
        }
    }

    /**
     * Constructs a new {@link PelriTecHttpClient} instance for making HTTP requests (both
     * synchronous and asynchronous).
     *
     * @param okHttpClient the {@link OkHttpClient} instance that handles the requests
     * @param callbackExecutor the {@link Executor} to use for running the callbacks
     */
    PelriTecHttpClient(OkHttpClient okHttpClient,Executor callbackExecutor) {
        this.okHttpClient = okHttpClient;
        this.callbackExecutor = callbackExecutor;

        // Build.VERSION.SDK is the API level as text; below 8, keep-alive is switched off through
        // a system property that applies to HttpURLConnection in the whole process.
        String VERSION_SDK_INT = Build.VERSION.SDK;
        if (VERSION_SDK_INT != null && Integer.parseInt(VERSION_SDK_INT) < 8) {
            System.setProperty("http.keepAlive", "false");
        }
    }

    /** Reads the whole stream into a byte array. */
    public static byte[] readStream(BufferedInputStream is) {
        // Copies in 1024-byte chunks until read returns -1; the stream is not closed here, so the
        // caller owns it.
        try {
            byte[] buf = new byte[1024];
            ByteArrayOutputStream o = new ByteArrayOutputStream(1024);
            int read;

            while ((read = is.read(buf)) != -1) {
                o.write(buf, 0, read);
            }

            return  o.toByteArray();
        } catch (Throwable t) {
            // Any Throwable, including an IOException, is rethrown unchanged without a throws
            // clause, so callers see the original exception.
            throw sneakyThrow(t);
        }
    }

    static PelriTecResponse createErrorResponse(Exception e) {
        int codeNo;
        // Order matters: UnknownHostException and SocketTimeoutException are IOException
        // subclasses, so they are tested first, otherwise a timeout would fall into
        // CODE_NET_IO_ERR instead of CODE_NET_TIMEOUT.
        if (e instanceof UnknownHostException) {
            codeNo = PelriTecConstant.CODE_UNKNOWN_HOST;
        } else if (e instanceof SocketTimeoutException) {
            codeNo = PelriTecConstant.CODE_NET_TIMEOUT;
        } else if (e instanceof IOException) {
            codeNo = PelriTecConstant.CODE_NET_IO_ERR;
        } else {
            // Non-I/O exceptions, such as an IllegalArgumentException from building a request, get
            // the unknown-error code.
            codeNo = PelriTecConstant.CODE_NET_UNKNOWN_ERR;
        }
        String msg;
        if (codeNo == PelriTecConstant.CODE_UNKNOWN_HOST) {
            msg = "网络连接失败,请检查网络";
        } else if (codeNo == PelriTecConstant.CODE_NET_TIMEOUT) {
            msg = "请求超时,请重试";
        } else if (codeNo == PelriTecConstant.CODE_NET_IO_ERR) {
            msg = "数据获取失败,请稍后重试";
        } else {
            msg = "未知错误,请稍后重试";
        }
        String message = PelriTecResult.jsonFormat(codeNo, msg, null);
        // Headers are null because no server reply exists; the code is repeated inside the JSON
        // body for parsers that read only the body.
        return new PelriTecResponse(codeNo,null,message.getBytes(StandardCharsets.UTF_8));
    }

    static void deliverResponse(PelriTecDelegateNetwork.HttpRequestDelegate delegate,PelriTecResponse response,Executor callbackExecutor) {
        // A null delegate means the caller wants no result, so the response is dropped.
        if (delegate == null) {
            return;
        }
        // The delegate runs through the executor rather than on the calling thread, which for the
        // default constructor is the main thread.
        callbackExecutor.execute(
                () -> {
                    delegate.response(response);
                });
    }

    private void deliverError(PelriTecDelegateNetwork.HttpRequestDelegate delegate, String message) {
        if (delegate == null) {
            return;
        }
        // Wraps a local message in the same JSON error shape as network failures, under
        // CODE_NET_UNKNOWN_ERR.
        deliverResponse(delegate,new PelriTecResponse(PelriTecConstant.CODE_NET_UNKNOWN_ERR, null, PelriTecResult.jsonFormat(PelriTecConstant.CODE_NET_UNKNOWN_ERR, message, null).getBytes(StandardCharsets.UTF_8)),callbackExecutor);
    }

    static void deliverResponse(PelriTecHttpClient client,PelriTecDelegateNetwork.HttpRequestDelegate delegate,PelriTecResponse response) {
        // Lets PelriTecHttpCallback reach the private executor of the client that started the
        // call.
        deliverResponse(delegate,response,client.callbackExecutor);
    }

    /** Rethrows a checked exception without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is; T is inferred
        // as RuntimeException at the call site, which is why no throws clause is needed, and the
        // RuntimeException return type lets callers write throw so the compiler sees the method
        // end.
        throw (T) thrown;
    }
}
