/*
 * Rebuilds a response as this subtype, sharing its status, headers and body array.
 */
package com.pelritec.sdk.engine;

public class PelriTecResponseJson extends PelriTecResponse {
    public PelriTecResponseJson(PelriTecResponse response) {
        super(response.status, response.headers, response.body);
    }
}
