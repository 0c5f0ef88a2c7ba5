/*
 * Locks a text view for sixty seconds, showing the seconds left on each one-second tick, then
 * makes it clickable again with a retry label.
 */
package com.pelritec.sdk.payment;

import android.os.CountDownTimer;
import android.widget.TextView;

public final class SmsCodeCountDownTimer extends CountDownTimer {
    private TextView targetView  ;

    public SmsCodeCountDownTimer(TextView view) {
        super(60000, 1000);
        targetView  =view;
    }

    @Override
    public final void onFinish() {
        targetView.setText("重新获取");
        targetView.setClickable(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        targetView.setClickable(false);
        targetView.setText(String.format("%s秒后重试", Long.valueOf(millisUntilFinished / 1000)));
    }
}
