/*
 * Turns an HTTP completion into a CommonResult callback. The response body text is parsed with
 * PelriTecDataJson.init_code, and the resulting object is handed to the wrapped callback on the
 * same thread that delivered the response.
 */
package com.pelritec.game;

import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.engine.PelriTecResponseJson;

/**
 * Adapts an HTTP completion to PelriTecDelegateCallBack.CommonResult.
 */
final class CommonResultDelegate extends PelriTecDelegateNetwork.HttpRequestDelegate {

    final PelriTecDelegateCallBack.CommonResult commonResult;

    CommonResultDelegate(PelriTecDelegateCallBack.CommonResult commonResult) {
        this.commonResult = commonResult;
    }

    @Override
    public final void onComplete(PelriTecResponseJson response) {

        PelriTecDataJson dataJson = new PelriTecDataJson().init_code(response.bodyString());
        commonResult.onComplete(dataJson);
    }

}
