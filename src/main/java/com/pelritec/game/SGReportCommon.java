/*
 * Shared base for report methods. On SDK init it runs the subclass's extendMethodInit, then one
 * second later sends the game, channel, ad ids, SDK version and device id to getReportConfig. A
 * successful payment is reported through upMoney, and setting a uid through upRegister.
 */
package com.pelritec.game;

import android.app.Activity;
import android.os.Bundle;

import com.pelritec.game.interf.SGReportMethodInf;
import com.pelritec.game.model.SGPayParam;
import com.pelritec.game.model.SGVar;
import com.pelritec.sdk.model.PelriTecConfig;
import com.pelritec.sdk.utils.PelriTecDeviceUtils;
import com.pelritec.sdk.utils.report.PelriTecBaseReportMethod;

import java.lang.ref.WeakReference;

public abstract class SGReportCommon extends PelriTecBaseReportMethod implements SGReportMethodInf {
    @Override
    public void onInitWithConfig(Activity context) {
        extendMethodInit(context);
        WeakReference<Activity> reference = new WeakReference<>(context);
        Runnable reportConfig = () -> {
            Activity activity = reference.get();
            // Skipped if, during the one-second delay, the activity was collected, destroyed or
            // began finishing.
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("game", SGVar.sgGameConfig.getGame());
            bundle.putString("platform", SGVar.platform);
            bundle.putString("ad_channel_id", SGVar.ad_channel_id);
            bundle.putString("ad_channel_child_id", SGVar.ad_channel_child_id);
            // The version is fixed here rather than read from SGVar.game_version.
            bundle.putString("sdk_version", "3.3.97");
            bundle.putString("device_id", PelriTecDeviceUtils.getOpenUDID(activity));
            getReportConfig(bundle);
        };
        PelriTecConfig.sHandler.postDelayed(reportConfig, 1000);
    }
    @Override
    public void onPaySuccess(SGPayParam payParam) {
        Bundle bundle = new Bundle();
        // intValue narrows the amount to an int before it is stored as pay_money.
        bundle.putInt("pay_money", payParam.getAmount().valueOfRMBFen().intValue());
        bundle.putString("order_id", payParam.getOrderId());
        bundle.putString("content_name", payParam.getGoods_name());
        bundle.putString("content_id", payParam.getGoods_id());
        bundle.putInt("content_num", payParam.getQuantity());
        upMoney(bundle);
    }

    @Override
    public void onSetUID(String uid) {
        // The uid itself is not passed on; upRegister receives null.
        upRegister(null);
    }

    protected abstract void extendMethodInit(Activity context);
}
