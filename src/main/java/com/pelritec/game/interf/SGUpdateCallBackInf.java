package com.pelritec.game.interf;

import com.pelritec.game.model.SGUpdateInfo;

/**
 * Receives the outcome of an update check as one SGUpdateInfo.
 */
public interface SGUpdateCallBackInf {
    void onResult(SGUpdateInfo updateInfo);
}
