/*
 * Callback that hands back an integer result code and an untyped payload.
 */
package com.pelritec.sdk.interfaces;

public interface IPelriTecCallBack {
    void callBack(int code, Object data);
}
