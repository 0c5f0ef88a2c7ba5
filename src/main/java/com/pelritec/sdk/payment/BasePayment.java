/*
 * Runs one payment through a channel-specific subclass. pay wraps the caller's callback so it is
 * delivered on the main thread, then startPay checks the inputs, calls prepare and initChannel,
 * and asks PelriTecCore for order parameters. PayParamsCallback sends the answer to
 * handleOrderResponse, which reads the order id and params, records the id, binds it to any
 * payment session and calls launchPayChannel. Each failure goes through reportError, which logs
 * and delivers code -4 through the same callback. destroy runs once, cancels the callback and
 * releases the subclass on the main thread.
 */
package com.pelritec.sdk.payment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.pelritec.sdk.engine.PelriTecCore;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.interfaces.IPelriTecCallBack;
import com.pelritec.sdk.interfaces.IPelriTecPayment;
import com.pelritec.sdk.model.PelriTecPayChannel;
import com.pelritec.sdk.model.PelriTecPayInfo;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class BasePayment implements IPelriTecPayment {

    /**
     * Set only after startPay's checks pass and cleared on release; runIfActive and
     * handleOrderResponse treat null or a finishing activity as a reason to stop.
     */
    private Activity activity;
    /**
     * Replaced on each pay call and cleared on release; dispatchResult copies it to a local before
     * use.
     */
    private OnceCallbackRunner payCallback;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Once true it stays true; it is checked before starting, before running UI tasks and before
     * handling the order response.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);

    private void startPay(Activity activity, PelriTecPayInfo payInfo, Bundle extras) {
        if (destroyed.get()) {
            return;
        }
        // Null extras are rejected here because the channel is read from them next.
        if (activity == null || payInfo == null || extras == null) {
            reportError("支付参数无效", null);
            return;
        }

        PelriTecPayChannel payChannel = extras.getParcelable("channel");
        if (payChannel == null) {
            reportError("支付渠道信息无效", null);
            return;
        }

        this.activity = activity;

        // prepare runs before initChannel; an exception from either ends the attempt with a -4
        // result and no parameter request.
        try {
            prepare(activity);
            initChannel();
        } catch (Exception e) {
            reportError("初始化支付渠道失败", e);
            return;
        }

        try {
            PelriTecCore mCore = PelriTecCore.getInstance();
            // The callback keeps the channel and extras so handleOrderResponse can use them when
            // the answer arrives.
            PelriTecDelegateCallBack.CommonResult callback = new PayParamsCallback(this, payChannel, extras);
            mCore.getPayParams(activity, activity, payInfo, payChannel, callback);
        } catch (RuntimeException e) {
            reportError("获取支付参数失败", e);
        }
    }

    private void runIfActive(Runnable task) {
        Activity current = activity;
        if (destroyed.get() || current == null || current.isFinishing()) {
            return;
        }
        // The loading dialog is closed before the task runs, whether or not the task then
        // succeeds.
        dismissLoadingSafely();
        try {
            task.run();
        } catch (RuntimeException e) {
            reportError("启动支付页面失败", e);
        }
    }

    private void releaseResources() {
        // Clearing activity and payCallback after release() makes later dispatchResult calls
        // no-ops and stops runIfActive.
        Runnable releaseTask = () -> {
            dismissLoadingSafely();
            try {
                release();
            } catch (RuntimeException e) {
                Log.e(getLogTag(), "释放支付渠道资源失败", e);
            }
            activity = null;
            payCallback = null;
        };

        if (Looper.myLooper() == Looper.getMainLooper()) {
            releaseTask.run();
        } else {
            mainHandler.post(releaseTask);
        }
    }

    protected final void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    @Override
    public final void destroy() {
        // compareAndSet makes any second destroy return at once, so cancel and release run at most
        // once.
        if (!destroyed.compareAndSet(false, true)) {
            return;
        }
        if (payCallback != null) {
            payCallback.cancel();
        }
        // Drops work still queued on this handler, such as a pending startPay or result delivery,
        // before releasing.
        mainHandler.removeCallbacksAndMessages(null);
        releaseResources();
    }

    @Override
    public final void pay(final Activity activity,
                          final PelriTecPayInfo payInfo,
                          final Bundle extras,
                          final IPelriTecCallBack callBack) {
        // With no callback there is nowhere to deliver a result, so the call only logs and nothing
        // starts.
        if (callBack == null) {
            Log.e(getLogTag(), "支付回调为空");
            return;
        }

        // Runs inline when already on the main thread, so results reported there are delivered
        // synchronously; otherwise it posts to mainHandler, which destroy clears.
        final Executor mainExecutor = (Runnable r) -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                r.run();
            } else {
                mainHandler.post(r);
            }
        };
        // The third argument hands runIfActive an empty task, whose only visible effect on a live
        // activity is closing the loading dialog.
        payCallback = new OnceCallbackRunner(mainExecutor, callBack, () -> runIfActive(() -> { }));

        runOnMain(() -> startPay(activity, payInfo, extras));
    }

    protected final Activity getActivity() {
        return activity;
    }

    private void dismissLoadingSafely() {
        try {
            dismissLoading();
        } catch (RuntimeException e) {
            Log.e(getLogTag(), "关闭支付加载框失败", e);
        }
    }

    /**
     * Does nothing before pay has set the callback or after release has cleared it.
     */
    protected final void dispatchResult(int code, Object data) {
        OnceCallbackRunner callback = payCallback;
        if (callback != null) {
            callback.submit(code, data);
        }
    }

    protected final void reportError(String message, Throwable error) {
        if (error == null) {
            Log.e(getLogTag(), message);
        } else {
            Log.e(getLogTag(), message, error);
        }
        // Every failure reported here uses code -4, with the message as the result data.
        dispatchResult(-4, message);
    }

    /**
     * For subclasses: moves to the main thread, then runs the task only while not destroyed and
     * the activity is live, turning a RuntimeException into a -4 result.
     */
    protected final void runSafely(Runnable task) {
        runOnMain(() -> runIfActive(task));
    }

    /**
     * Static and package-private so PayParamsCallback can reach it; it reads the private destroyed
     * flag directly and is invoked through runOnMain.
     */
    static void handleOrderResponse(BasePayment payment, PelriTecDataJson json,
                                    PelriTecPayChannel channel, Bundle extras) {
        Activity current = payment.getActivity();
        // A response that arrives after destroy or after the activity finishes is dropped, and no
        // result is sent.
        if (payment.destroyed.get() || current == null || current.isFinishing()) {
            return;
        }

        JSONObject paramsJson;
        String orderId;

        try {
            JSONObject root = json.getJsonObject();

            JSONObject orderJson = root.getJSONObject("order");
            orderId = orderJson.optString("order_id", "");
            // An empty or "0" id means there is no usable order; for example
            // {"order":{"order_id":"0"}} stops here with a -4 result before params are read.
            if (orderId.isEmpty() || "0".equals(orderId)) {
                payment.reportError("支付订单信息无效", null);
                return;
            }

            // getJSONObject throws when "order" or "params" is missing, which the catch below
            // reports as a parse failure.
            paramsJson = root.getJSONObject("params");

            // Stored in PelriTecCore before launch, so later getOrderId calls, as in
            // PayStatusChecker.reportPayInfo, see this order.
            PelriTecCore.getInstance().setOrderId(orderId);

            String sessionId = extras.getString("payment_session_id");
            // An unknown session id yields no session, and binding is then skipped without an
            // error.
            PaymentSession session = PaymentSessionRegistry.getSession(sessionId);
            if (session != null) {
                session.bindOnce(orderId);
            }
        } catch (Exception e) {
            payment.reportError("解析支付参数失败", e);
            return;
        }

        // Launch failures get their own message so the log tells them apart from parse failures.
        try {
            payment.launchPayChannel(paramsJson, channel, orderId);
        } catch (Exception e) {
            payment.reportError("启动支付渠道失败", e);
        }
    }

    protected abstract void dismissLoading();

    protected void prepare(Activity activity) {
    }

    protected abstract void launchPayChannel(JSONObject params, PelriTecPayChannel payChannel, String orderId);

    protected abstract String getLogTag();

    protected void release() {
    }

    protected abstract void initChannel();
}
