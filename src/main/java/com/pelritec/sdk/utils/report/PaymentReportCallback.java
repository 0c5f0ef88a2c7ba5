/*
 * Applies the server's report switches for one payment, using the bundle and amount text fixed at
 * construction. Depending on the switches, it marks activation, calls initOtherSDK, sends a
 * registration and asks the payment checker to query the order. It reaches the owning report
 * method through the checker's listener, cast to BaseReportListener. That cast requires the
 * checker to be built with such a listener.
 */
package com.pelritec.sdk.utils.report;

import android.os.Bundle;

import com.pelritec.sdk.payment.BaseCallbacks;

final class PaymentReportCallback extends BaseCallbacks {

    final PayStatusChecker workflow;
    final Bundle bundle;
    final String amountText;

    PaymentReportCallback(PayStatusChecker workflow, Bundle bundle, String amountText) {
        this.workflow = workflow;
        this.bundle = bundle;
        this.amountText = amountText;
    }

    @Override
    public final void onEventDetail(boolean actReport, boolean regReport, boolean payReport, int maxMoney) {
        // When already activated, only the pay switch counts. Otherwise the activation switch
        // decides whether anything is sent.
        if (((PelriTecBaseReportMethod.BaseReportListener) workflow.method).owner.mReportConfigController.isActivated()) {
            if (payReport) {
                PayStatusChecker.queryOrderIfValid(workflow, bundle, maxMoney, amountText);
            }
        } else if (actReport) {
            ((PelriTecBaseReportMethod.BaseReportListener) workflow.method).owner.mReportConfigController.markActivated();
            ((PelriTecBaseReportMethod.BaseReportListener) workflow.method).owner.initOtherSDK();
            // A registration is sent only within this first-activation branch, never once
            // activation is already recorded.
            if (regReport) {
                ((PelriTecBaseReportMethod.BaseReportListener) workflow.method).owner.upRegister();
            }
            if (payReport) {
                PayStatusChecker.queryOrderIfValid(workflow, bundle, maxMoney, amountText);
            }
        }
    }
}
