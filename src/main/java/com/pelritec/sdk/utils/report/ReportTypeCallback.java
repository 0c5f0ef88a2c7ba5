/*
 * Maps the server's numeric type to a callback: 1 or 3 call onEvent, 2 calls onReset, and any
 * other value calls nothing. A missing or non-integer type takes the JSONException path, which
 * also calls onEvent, so a malformed reply behaves like type 1. A non-OK result calls nothing.
 */
package com.pelritec.sdk.utils.report;

import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecResponseJson;
import com.pelritec.sdk.payment.BaseCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

final class ReportTypeCallback extends PelriTecDelegateNetwork.HttpRequestDelegate {
    final BaseCallbacks listener;
    ReportTypeCallback(BaseCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete(PelriTecResponseJson responseJson) {
        PelriTecDataJson dataJson = new PelriTecDataJson().init(responseJson.bodyString());
        if (dataJson.getResult().isOK()) {
            JSONObject json = dataJson.getJsonObject();
            try {
                int type = json.getInt("type");
                switch (type) {
                    case 1:
                    case 3:
                        listener.onEvent();
                        break;
                    case 2:
                        listener.onReset();
                        break;
                    default:
                        break;
                }
            } catch (JSONException ignored) {
                listener.onEvent();
            }
        }
    }
}
