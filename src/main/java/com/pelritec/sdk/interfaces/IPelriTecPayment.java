/*
 * Contract for a payment implementation that takes an Activity, order info, a Bundle of extras and
 * a result callback; destroy defaults to a no-op.
 */
package com.pelritec.sdk.interfaces;

import android.app.Activity;
import android.os.Bundle;

import com.pelritec.sdk.model.PelriTecPayInfo;

public interface IPelriTecPayment {

    void pay(Activity context, PelriTecPayInfo pelriTecPayInfo, Bundle bundle, IPelriTecCallBack callBack);

    default void destroy() {
    }
}
