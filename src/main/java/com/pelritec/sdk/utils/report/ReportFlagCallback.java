/*
 * Reads the single is_report switch from a successful reply and calls onEventFlag with true only
 * for the string yes. A missing key throws a JSONException that is swallowed, so no callback
 * fires; a non-OK result fires none either.
 */
package com.pelritec.sdk.utils.report;

import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecResponseJson;
import com.pelritec.sdk.payment.BaseCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

final class ReportFlagCallback extends PelriTecDelegateNetwork.HttpRequestDelegate {
    final BaseCallbacks listener;
    ReportFlagCallback(BaseCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete(PelriTecResponseJson responseJson) {
        PelriTecDataJson dataJson = new PelriTecDataJson().init(responseJson.bodyString());
        if (dataJson.getResult().isOK()) {
            JSONObject json = dataJson.getJsonObject();
            try {
                String flag = json.getString("is_report");
                listener.onEventFlag("yes".equals(flag));
            } catch (JSONException ignored) {}
        }
    }
}
