/*
 * Holds one payment attempt: a generated id, a private copy of the pay info, a transaction id that
 * can be bound once, and a OnceCallbackRunner that carries results to the caller's callback on the
 * given executor. isActive, reportStartFailure, dispatch and finish all hand off to that runner.
 */
package com.pelritec.sdk.payment;

import com.pelritec.sdk.interfaces.IPelriTecCallBack;
import com.pelritec.sdk.model.PelriTecPayInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class PaymentSession {

    private final String sessionId;

    private final PelriTecPayInfo payInfo;

    private final AtomicReference<String> bindingId;

    private final OnceCallbackRunner dispatcher;

    PaymentSession(
        String sessionId,
        PelriTecPayInfo payInfo,
        IPelriTecCallBack callBack,
        Executor executor
    ) {
        this.sessionId = sessionId;
        bindingId = new AtomicReference<String>();
        // The info is copied field by field, so later changes to the caller's object do not reach
        // the session; a null payInfo throws here.
        this.payInfo = copyPayInfo(payInfo);
        dispatcher = new OnceCallbackRunner(executor, callBack, () -> {
        });
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isActive() {
        return dispatcher.isStarted();
    }

    public PelriTecPayInfo getPayInfo() {
        // Returns a fresh copy each time, so callers cannot alter the stored info.
        return copyPayInfo(payInfo);
    }

    public void reportStartFailure() {
        dispatcher.submit(-4, "启动支付失败");
    }

    public void finish() {
        dispatcher.cancel();
    }

    public void dispatch(Runnable invocation, int code, Object data) {
        dispatcher.submit(invocation, code, data);
    }

    public void bindOnce(String transactionId) {
        // Only the first non-null id is kept; later ids are ignored.
        bindingId.compareAndSet(null, transactionId);
    }

    private static PelriTecPayInfo copyPayInfo(PelriTecPayInfo payInfo) {
        PelriTecPayInfo copy = new PelriTecPayInfo();
        copy.setAmount(payInfo.getAmount());
        copy.setCurrency(payInfo.getCurrency());
        copy.setDeliver_url(payInfo.getDeliver_url());
        copy.setDesc(payInfo.getDesc());
        copy.setGoods_id(payInfo.getGoods_id());
        copy.setGoods_name(payInfo.getGoods_name());
        copy.setOrderId(payInfo.getOrderId());
        copy.setPay_ext(payInfo.getPay_ext());
        copy.setQuantity(payInfo.getQuantity());
        copy.setThird_order_id(payInfo.getThird_order_id());
        return copy;
    }
}
