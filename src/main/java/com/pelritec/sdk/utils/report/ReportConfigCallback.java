/*
 * Reads the server's report configuration and hands it to onEventDetail. Missing keys never throw
 * here: absent switches default to no, which maps to false, and an absent pay_report_money
 * defaults to 100. A non-OK result calls nothing.
 */
package com.pelritec.sdk.utils.report;

import com.pelritec.sdk.PelriTecDelegateNetwork;
import com.pelritec.sdk.engine.PelriTecDataJson;
import com.pelritec.sdk.engine.PelriTecResponseJson;
import com.pelritec.sdk.payment.BaseCallbacks;

import org.json.JSONObject;

final class ReportConfigCallback extends PelriTecDelegateNetwork.HttpRequestDelegate {
    final BaseCallbacks listener;
    ReportConfigCallback(BaseCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final void onComplete(PelriTecResponseJson responseJson) {
        PelriTecDataJson dataJson = new PelriTecDataJson().init(responseJson.bodyString());
        if (dataJson.getResult().isOK()) {
            JSONObject json = dataJson.getJsonObject();
            String act = json.optString("act_report", "no");
            String reg = json.optString("reg_report", "no");
            String pay = json.optString("pay_report","no");
            int max = json.optInt("pay_report_money",100);
            listener.onEventDetail("yes".equals(act), "yes".equals(reg), "yes".equals(pay), max);
        }
    }
}
