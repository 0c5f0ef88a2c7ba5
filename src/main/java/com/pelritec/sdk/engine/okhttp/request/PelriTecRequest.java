/*
 * Builds OkHttp GET requests and JSON POST requests, and both pass through withHeaders, which
 * copies a map of header names to value lists onto the builder.
 */
package com.pelritec.sdk.engine.okhttp.request;

import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class PelriTecRequest {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static Request createGetRequest(String url, Map<String, List<String>> headers) {
        return withHeaders(new Request.Builder().url(url).get(), headers).build();
    }

    public static Request createPostRequest(String url, byte[] body, Map<String, List<String>> headers) {
        // A null body is sent as an empty JSON body, because OkHttp's post needs a non-null
        // RequestBody.
        return withHeaders(new Request.Builder().url(url).post(RequestBody.create(JSON, body == null ? new byte[0] : body)), headers).build();
    }

    private static Request.Builder withHeaders(Request.Builder builder, Map<String, List<String>> headers) {
        if (headers != null) {
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                for (String value : header.getValue()) {
                    // addHeader appends rather than replaces, so each value in a list becomes its
                    // own header line under the same name.
                    builder.addHeader(header.getKey(), value);
                }
            }
        }
        return builder;
    }
}
