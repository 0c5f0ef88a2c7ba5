/*
 * Turns the SDK's payment result code into calls on the game's report hook and pay callback. Codes
 * 4 and 5 both report onPaySuccess, yet only 4 sends CODE_SUCC to the callback. Code 5 and every
 * other code send CODE_UNKNOWN_ERR with the data as text, or a fixed message when data is null.
 */
package com.pelritec.game.pelritec;

import com.pelritec.game.interf.SGPayCallBackInf;
import com.pelritec.game.interf.SGReportMethodInf;
import com.pelritec.game.model.SGConst;
import com.pelritec.game.model.SGPayParam;
import com.pelritec.game.model.SGResult;
import com.pelritec.sdk.interfaces.IPelriTecCallBack;

final class PayResultCallback implements IPelriTecCallBack {
    private final SGPayCallBackInf payCallback;
    private final SGPayParam payParam;
    private final SGReportMethodInf reportMethod;

    PayResultCallback(SGPayParam sgParam, SGPayCallBackInf callback,SGReportMethodInf reported) {
        this.payParam = sgParam;
        this.payCallback = callback;
        this.reportMethod = reported;
    }

    @Override
    public final void callBack(int code,Object data) {
        if(code == 4||code ==5){
            if(reportMethod != null){
                reportMethod.onPaySuccess(payParam);
            }
        }
        if(code == 4){
            if(payCallback != null){
                SGResult r = SGResult.withCode(SGConst.CODE_SUCC);
                payCallback.onPay(r);
            }
        }else{
            // Without a callback the failure result is dropped, but for code 5 the success report
            // above has already run.
            if (payCallback == null) return;
            String msg = null;
            if(data ==null){
                msg = "支付失败";
            }else{
                msg = String.valueOf(data);
            }
            SGResult r = SGResult.withCodeMsg(SGConst.CODE_UNKNOWN_ERR,msg);
            payCallback.onPay(r);
        }
    }
}
