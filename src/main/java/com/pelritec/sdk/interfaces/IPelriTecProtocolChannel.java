/*
 * Single-method hook, agreeProtocol, that is handed a Context.
 */
package com.pelritec.sdk.interfaces;

import android.content.Context;

public interface IPelriTecProtocolChannel {
    void agreeProtocol(Context context);
}
