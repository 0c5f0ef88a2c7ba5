/*
 * Turns a pay-order HTTP response into an SGResult plus a Bundle for an SGCommonResult callback.
 * The body is parsed as PelriTecDataJson. On an OK result, order_id and deliver_url are copied
 * into the bundle, along with prepare_order as a string when present. On a non-OK result, the
 * server message becomes a CODE_STORE_FAIL result and the bundle stays empty.
 */
package com.pelritec.game;

import android.os.Bundle;

import com.pelritec.game.interf.SGCommonResult;
import com.pelritec.game.model.SGConst;
import com.pelritec.game.model.SGResult;
import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecResponseJson;

import org.json.JSONException;
import org.json.JSONObject;

final class PayOrderDelegate extends PelriTecDelegateNetwork.HttpRequestDelegate {
    final SGCommonResult callback;

    PayOrderDelegate(SGCommonResult callback) {
        this.callback = callback;
    }

    @Override
    public final void onComplete(PelriTecResponseJson response) {
        final PelriTecDataJson dataJson = new PelriTecDataJson().init_code(response.bodyString());
        Bundle bundle = new Bundle();
        SGResult result = null;
        if (dataJson.getResult().isOK()) {
            JSONObject jsonData = dataJson.getJsonObject();
            try {
                bundle.putString("order_id", jsonData.getString("order_id"));
                bundle.putString("deliver_url", jsonData.getString("deliver_url"));
                // isNull is true both for an absent key and for an explicit JSON null, so either
                // one skips prepare_order.
                if (!jsonData.isNull("prepare_order")) {
                    JSONObject prepareOrder = jsonData.getJSONObject("prepare_order");
                    bundle.putString("prepare_order", prepareOrder.toString());
                    if (prepareOrder.has("identify")) {
                        // msg is copied only when identify is present and reads as false. An
                        // identify value that cannot be read as a boolean falls back to true, so
                        // msg is skipped.
                        boolean success = prepareOrder.optBoolean("identify", true);
                        if (prepareOrder.has("msg") && !success) {
                            bundle.putString("msg", prepareOrder.optString("msg", ""));
                        }
                    }
                }
                result = new SGResult(SGConst.CODE_SUCC, "success");
            } catch (JSONException e) {
                // A missing order_id or deliver_url lands here and yields a failure result. The
                // callback still fires with that result and whatever was already put in the
                // bundle.
                e.printStackTrace();
                result = new SGResult(SGConst.CODE_STORE_FAIL, e.getMessage());
            }
        } else {
            result = new SGResult(SGConst.CODE_STORE_FAIL, dataJson.getResult().getMsg());
        }
        // With a null callback the result is dropped silently.
        if (callback != null) {
            callback.onComplete(result, bundle);
        }
    }
}
