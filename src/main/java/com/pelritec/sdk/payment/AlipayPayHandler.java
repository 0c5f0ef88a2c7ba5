/*
 * Starts an Alipay payment from an order whose payment string comes in the JSON field "tn".
 * initChannel shows a progress dialog, and dismissLoading closes and clears it; both are
 * BasePayment hooks. launchPayChannel picks the flow: a child channel that contains "wap" opens
 * the web payment activity. Any other channel runs the Alipay SDK on the shared single-thread
 * executor and hands the raw result back to the main thread to be parsed and dispatched.
 */
package com.pelritec.sdk.payment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import com.alipay.sdk.app.PayTask;
import com.pelritec.sdk.model.PelriTecAlipayResult;
import com.pelritec.sdk.model.PelriTecPayChannel;
import com.pelritec.sdk.utils.PelriTecThreadUtils;
import com.pelritec.sdk.view.activity.PelriTecWebActivity;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

import org.json.JSONObject;

public final class AlipayPayHandler extends BasePayment {
    /**
     * Non-null only between initChannel and dismissLoading; it is cleared afterwards, so a second
     * dismiss does nothing.
     */
    private ProgressDialog loadingDialog;

    @Override
    protected final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    protected final void initChannel() {
        loadingDialog = ProgressDialog.show(getActivity(), null, "订单生成中,请稍后...");
    }

    @Override
    protected final void launchPayChannel(JSONObject jsonObject, PelriTecPayChannel pelriTecPayChannel, String channel) {
        // A missing or empty "tn" ends the payment with an error before either flow starts.
        String token = jsonObject.optString("tn", "");
        if (token.isEmpty()) {
            reportError("支付参数无效", (Throwable) null);
            return;
        }
        String alipayType = pelriTecPayChannel.getPayChildChannel();
        // A null child channel falls through to the SDK flow.
        if (alipayType != null && alipayType.contains("wap")) {
            runSafely(() -> startWebPay(token, jsonObject));
            return;
        }
        // The activity is read here, before the task is queued. PayTask.pay blocks until the user
        // finishes, so it runs off the main thread. If the executor rejects the task, the payment
        // ends with a busy error.
        final Activity activity = getActivity();
        Executor executorService = PelriTecThreadUtils.getInstance().getSingleThreadExecutor();
        try {
            executorService.execute(() -> startAlipaySdkPay(activity, token));
        } catch (RejectedExecutionException e) {
            reportError("支付任务繁忙，请稍后重试", e);
        }
    }

    private void startWebPay(String token, JSONObject jsonObject) {
        String referer = jsonObject.optString("referer", "");
        Intent intent = new Intent(getActivity(), PelriTecWebActivity.class);
        Bundle bundle = BundleUtils.createBundle("openUrl", token, "webTitle", "网页支付");
        bundle.putString("payChannel", "aliPay");
        bundle.putString("referer", referer);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, 1001);
    }

    private void startAlipaySdkPay(Activity activity, String token) {
        try {
            PayTask alipaySDK = new PayTask(activity);
            String result = alipaySDK.pay(token, false);
            // Parsing and dispatch are posted through runOnMain instead of running on the executor
            // thread.
            runOnMain(() -> new PelriTecAlipayResult(result).parseResult(this::dispatchResult));
        } catch (Exception e) {
            reportError("支付宝支付失败", e);
        }
    }

    @Override
    protected final String getLogTag() {
        return "PelriTecALIPAY";
    }
}
