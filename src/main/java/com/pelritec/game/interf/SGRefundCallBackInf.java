/*
 * Receives the refund page's outcome as exit, failure or success, each carrying an SGResult.
 */
package com.pelritec.game.interf;

import com.pelritec.game.model.SGResult;

public interface SGRefundCallBackInf {
    void onExit(SGResult result);

    void onFail(SGResult result);

    void onSuccess(SGResult result);
}
