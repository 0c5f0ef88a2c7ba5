/*
 * Base class for channel chargers. Subclasses supply both pay flows, and getChannelPayParams
 * returns the fixed string "params_ext" for any payParam unless it is overridden.
 */
package com.pelritec.game;

import android.content.Context;

import com.pelritec.game.interf.SGChargerInf;
import com.pelritec.game.model.SGPayParam;

public abstract class SGChargerCommon implements SGChargerInf {
    @Override
    public abstract void payFixed(Context context, SGPayParam payParam);

    @Override
    public abstract void payUnFixed(Context context, SGPayParam payParam);


    @Override
    public String getChannelPayParams(SGPayParam payParam) {
        return "params_ext";
    }
}
