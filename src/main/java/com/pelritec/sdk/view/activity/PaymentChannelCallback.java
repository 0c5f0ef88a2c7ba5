/*
 * Handles the reply to a payment-channel request for PelriTecPaymentMethodActivity. Both callbacks
 * post their work to the activity's mainHandler, skip it once the activity's destroyed flag is
 * set, and then close the progress dialog. A parsed list with exactly one channel goes straight to
 * payment. A list of any other size is appended to the activity's channel list and shown. A
 * missing array, a parse exception or a request error is reported through onPayCallback with code
 * -4.
 */
package com.pelritec.sdk.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecDelegateCallBack;
import com.pelritec.sdk.model.PelriTecPayChannel;

import java.util.List;

import org.json.JSONArray;

final class PaymentChannelCallback extends PelriTecDelegateCallBack.CommonResult {
    final PelriTecPaymentMethodActivity activity;

    PaymentChannelCallback(PelriTecPaymentMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(PelriTecDataJson pelriTecDataJson, Bundle bundle) {
        activity.mainHandler.post(() -> {
            // The flag is checked inside the posted task because the activity can be destroyed
            // between the post and the run.
            if (activity.destroyed.get()) {
                return;
            }
            PelriTecPaymentMethodActivity.dismissProgressDialog(activity);
            try {
                JSONArray channelData = pelriTecDataJson.getJsonArray();
                // A null array counts as a failure, not as an empty list; a null pelriTecDataJson
                // throws and is reported as a parse failure.
                if (channelData != null) {
                    List<PelriTecPayChannel> pelriTecPayChannels = PelriTecPayChannel.format(channelData);
                    //如果当前只有一个支付渠道
                    if (pelriTecPayChannels.size() == 1) {
                        PelriTecPaymentMethodActivity.doPaymentAfterChannel(activity,pelriTecPayChannels.get(0));
                    } else {
                        //如果有多项支付选择
                        activity.channels.addAll(pelriTecPayChannels);
                        //更新列表数据
                        activity.channelAdapter.notifyDataSetChanged();
                        //刷新界面
                        PelriTecPaymentMethodActivity.updateChannelViews(activity);
                    }
                } else {
                    Log.e("PelriTecPaymentMethodActivity", "支付渠道数据为空");
                    activity.onPayCallback(-4, "获取支付渠道失败");
                }
            } catch (Exception e) {
                Log.e("PelriTecPaymentMethodActivity", "解析支付渠道数据异常", e);
                activity.onPayCallback(-4, "解析支付渠道失败");
            }
        });
    }

    @Override
    public final void onError(Context context, int i, String s) {
        // The base-class handling runs at once on the caller's thread; only the UI steps below are
        // posted.
        super.onError(context, i, s);
        activity.mainHandler.post(() -> {
            if (activity.destroyed.get()) {
                return;
            }
            PelriTecPaymentMethodActivity.dismissProgressDialog(activity);
            Log.e("PelriTecPaymentMethodActivity", "获取支付渠道失败: " + s);
            activity.onPayCallback(-4, "获取支付渠道失败: " + s);
        });
    }
}
