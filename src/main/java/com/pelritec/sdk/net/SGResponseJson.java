/*
 * Rewraps an existing response's status, headers and body as this subtype.
 */
package com.pelritec.sdk.net;

public class SGResponseJson extends SGResponse {
    public SGResponseJson(SGResponse response) {
        super(response.status, response.headers, response.body);
    }
}
