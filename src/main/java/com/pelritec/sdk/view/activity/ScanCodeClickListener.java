/*
 * Click handler for PelriTecScanCodeActivity that treats any tap as a cancelled payment and passes
 * the activity to finishAsCancelled.
 */
package com.pelritec.sdk.view.activity;

import android.view.View;

final class ScanCodeClickListener implements View.OnClickListener {
    final PelriTecScanCodeActivity activity;

    ScanCodeClickListener(PelriTecScanCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 调用取消支付方法
        PelriTecScanCodeActivity.finishAsCancelled(activity);
    }
}
