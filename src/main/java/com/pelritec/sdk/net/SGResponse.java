/*
 * Holds the status code, header map and raw body bytes of one HTTP exchange, as built by
 * SGHttpClient, with helpers to read and replace the body as text.
 */
package com.pelritec.sdk.net;

import com.pelritec.sdk.PelriTecConstant;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SGResponse {
    public int status;
    public byte[] body;
    /**
     * Public and mutable, so callers may change any field after construction.
     */
    public Map<String, List<String>> headers;

    protected SGResponse(int status, Map<String, List<String>> headers, byte[] body) {
        try{
            this.status = status;
        } catch (Exception e){
            this.status = PelriTecConstant.CODE_NET_UNKNOWN_ERR;
        }
        this.body = body;
        // Null headers become an empty map, so callers can look up keys without a null check.
        if(headers == null){
            this.headers = new HashMap<>();
        } else{
            this.headers = headers;
        }
    }

    public void updateBodyBytes(String bodyString){
        body = bodyString.getBytes();
    }

    public String bodyString(){
        // A null body reads as an empty string instead of throwing.
        if (body == null) {
            return "";
        } else  {
            return new String(body, StandardCharsets.UTF_8);
        }
    }
}
