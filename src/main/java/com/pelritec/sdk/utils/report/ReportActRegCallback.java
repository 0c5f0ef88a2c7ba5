/*
 * Reads the activation and registration switches from a server reply and passes them on as
 * booleans, each true only for the exact string yes. A non-OK result calls nothing. If either key
 * is missing, the JSONException is swallowed and no callback fires.
 */
package com.pelritec.sdk.utils.report;

import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecResponseJson;
import com.pelritec.sdk.payment.BaseCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

final class ReportActRegCallback extends PelriTecDelegateNetwork.HttpRequestDelegate {
    final BaseCallbacks listener;
    ReportActRegCallback(BaseCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete(PelriTecResponseJson responseJson) {
        PelriTecDataJson dataJson = new PelriTecDataJson().init(responseJson.bodyString());
        if (dataJson.getResult().isOK()) {
            JSONObject json = dataJson.getJsonObject();
            try {
                String act = json.getString("act_is_report");
                String reg = json.getString("reg_is_report");

                listener.onEventFlags("yes".equals(act), "yes".equals(reg));
            } catch (JSONException ignored) {}
        }
    }
}
