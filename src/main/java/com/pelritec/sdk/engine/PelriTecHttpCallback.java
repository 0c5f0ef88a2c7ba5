/*
 * Bridges OkHttp's enqueue callbacks to an SDK delegate. PelriTecHttpClient passes itself and the
 * delegate in, and both callbacks finish in deliverResponse, which uses that client's callback
 * executor.
 */
package com.pelritec.sdk.engine;

import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.model.PelriTecResult;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * OkHttp callback for the async calls. It turns every outcome into a PelriTecResponse and hands it
 * to the client's executor, so the delegate never runs on the network thread.
 */
class PelriTecHttpCallback implements  Callback {
    final PelriTecHttpClient client;
    final PelriTecDelegateNetwork.HttpRequestDelegate delegate;

    PelriTecHttpCallback(PelriTecHttpClient client, PelriTecDelegateNetwork.HttpRequestDelegate delegate) {
        this.client = client;
        this.delegate = delegate;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // createErrorResponse sorts the IOException into unknown-host, timeout or general I/O
        // codes.
        PelriTecHttpClient.deliverResponse(client,delegate,PelriTecHttpClient.createErrorResponse(e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        PelriTecResponse result;
        // try-with-resources closes the response before delivery, so the body has to be fully read
        // into bytes here.
        try (Response r = response) {
            int code = r.code();

            byte[] body = null;
            ResponseBody responseBody = r.body();
            // Only status 200 counts as success; any other status, including other 2xx codes, gets
            // a JSON body built from the status and reason phrase, so 404 Not Found becomes
            // jsonFormat of 404 and Not Found.
            if (code == 200 && responseBody != null) {
                body = responseBody.bytes();
            }

            byte[] message = null;
            if (code != 200) {
                message = PelriTecResult.jsonFormat(code, r.message(), null).getBytes(StandardCharsets.UTF_8);
            }

            Map<String, List<String>> headers = r.headers().toMultimap();
            if (code == 200) {
                if (body == null) {
                    body = new byte[0];
                }
            } else {
                body = message;
            }
            result = new PelriTecResponse(code, headers, body == null ? new byte[0] : body);
        } catch (Exception e) {
            result = PelriTecHttpClient.createErrorResponse(e);
        }
        PelriTecHttpClient.deliverResponse(client,delegate,result);
    }
}
