/*
 * Reports an outcome either as a failure code with a message or as a success result string.
 */
package com.pelritec.game.interf;

public interface SGICallback {
    void onFailed(int code, String message);

    void onSuccess(String result);
}
