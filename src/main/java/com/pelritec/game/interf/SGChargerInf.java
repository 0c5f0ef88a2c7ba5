/*
 * payFixed and payUnFixed both take a Context and an SGPayParam; getChannelPayParams builds a
 * String from the same parameter.
 */
package com.pelritec.game.interf;

import android.content.Context;

import com.pelritec.game.model.SGPayParam;

public interface SGChargerInf {
    void payFixed(Context context, SGPayParam payParam);

    void payUnFixed(Context context, SGPayParam payParam);

    String getChannelPayParams(SGPayParam payParam);
}
