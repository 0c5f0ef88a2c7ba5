/*
 * Receives the result of PelriTecCore.getPayParams for one payment and routes it back to its
 * BasePayment. Success moves to the main thread and calls handleOrderResponse with the stored
 * channel and extras. An error becomes a -4 result through reportError.
 */
package com.pelritec.sdk.payment;

import android.content.Context;
import android.os.Bundle;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecPayChannel;

/**
 * 支付参数回调，在主线程执行结果处理
 */
final class PayParamsCallback extends PelriTecDelegateCallBack.CommonResult {
    final BasePayment payment;
    final PelriTecPayChannel channel;
    final Bundle extras;

    PayParamsCallback(BasePayment payment, PelriTecPayChannel channel, Bundle extras) {
        this.payment = payment;
        this.channel = channel;
        this.extras = extras;
    }

    @Override
    public void onComplete(PelriTecDataJson json, Bundle params) {
        payment.runOnMain(() -> BasePayment.handleOrderResponse(payment, json, channel, extras));
    }

    @Override
    public void onError(Context context, int code, String message) {
        // A null message falls back to a generic text, so the payer always gets one.
        String errMsg = message != null ? message : "获取支付参数失败";
        payment.reportError(errMsg, null);
    }
}
