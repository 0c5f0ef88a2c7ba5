/*
 * Maps the manager's phone-info status onto the callback: 1022 calls onSuccess, and any other code
 * calls onFailure with the manager's message.
 */
package com.pelritec.sdk.payment;

import com.shlogin.sdk.listener.GetPhoneInfoListener;

final class PhoneInfoListener implements GetPhoneInfoListener {
    final OneKeyLoginHelper.PhoneInfoCallback callback;

    PhoneInfoListener(OneKeyLoginHelper.PhoneInfoCallback callback) {
        this.callback = callback;
    }
    @Override
    public final void getPhoneInfoStatus(int code, String result) {
        if (code == 1022) {
            callback.onSuccess();
        } else {
            callback.onFailure(result);
        }
    }
}
