/*
 * Holder of an HTTP status, raw body bytes and a header multimap, all in public mutable fields.
 * The constructor replaces null headers with an empty map, and bodyString decodes UTF-8, giving an
 * empty string for a null body.
 */
package com.pelritec.sdk.engine;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PelriTecResponse {
    public int status;
    public byte[] body;
    public Map<String, List<String>> headers;

    protected PelriTecResponse(int status, Map<String, List<String>> headers, byte[] body) {
        this.status = status;
        this.body = body;
        this.headers = headers == null ? new HashMap<>() : headers;
    }

    public String bodyString() {
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }
}
