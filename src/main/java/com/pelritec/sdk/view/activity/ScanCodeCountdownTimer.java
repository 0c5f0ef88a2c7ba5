/*
 * Counts down 60 seconds in one-second ticks for the scan-code screen. It writes the remaining
 * seconds into the screen's toastText and ends the payment as cancelled when time runs out.
 */
package com.pelritec.sdk.view.activity;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

@SuppressLint("DefaultLocale")
final class ScanCodeCountdownTimer extends CountDownTimer {
    final PelriTecScanCodeActivity activity;
    final String format;

    ScanCodeCountdownTimer(PelriTecScanCodeActivity pelriTecScanCodeActivity, String format) {
        //1分钟总时长，1秒间隔
        super(60000, 1000);
        this.activity = pelriTecScanCodeActivity;
        this.format = format;
    }

    @Override
    public final void onFinish() {
        // 超时处理
        PelriTecScanCodeActivity.finishAsCancelled(activity);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // 检查必要组件
        if (activity.toastText == null) {
            return;
        }
        try {
            // The format receives whole seconds, so 59400 ms left gives 59. A format that throws
            // on a long argument falls back to the fixed text below.
            String formattedTime = String.format(format, millisUntilFinished / 1000);
            activity.toastText.setText(formattedTime);
        } catch (Exception e) {
            activity.toastText.setText("支付倒计时：" + millisUntilFinished / 1000 + "秒");
        }
    }
}
