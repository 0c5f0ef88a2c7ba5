/*
 * response wraps each raw SGResponse in a new SGResponseJson and hands it to the abstract
 * onComplete on the calling thread.
 */
package com.pelritec.game.interf;

import com.pelritec.sdk.net.SGResponse;
import com.pelritec.sdk.net.SGResponseJson;

public abstract class SGHttpRequestDelegate {
    public void response(final SGResponse httpResult) {
        onComplete(new SGResponseJson(httpResult));
    }

    public abstract void onComplete(final SGResponseJson result);
}
