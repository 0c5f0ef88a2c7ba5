/*
 * Single-method callback that receives an SGResult through onPay.
 */
package com.pelritec.game.interf;

import com.pelritec.game.model.SGResult;

public interface SGPayCallBackInf {
    void onPay(SGResult result);
}
