/*
 * Carries out game payments. pay and payFixed both copy the game's SGPayParam into a
 * PelriTecPayInfo and start the SDK payment. payUnFixed never calls the SDK and only reports
 * SGResult.unknown to a non-null callback. The SDK's answer comes back through a
 * PayResultCallback, which holds the original parameters, the game's callback and the proxy's
 * report hook.
 */
package com.pelritec.game.pelritec;

import android.content.Context;

import com.pelritec.game.SGChargerCommon;
import com.pelritec.game.SGGameProxy;
import com.pelritec.game.interf.SGPayCallBackInf;
import com.pelritec.game.model.SGPayParam;
import com.pelritec.game.model.SGResult;
import com.pelritec.sdk.PelriTecGameSDK;
import com.pelritec.sdk.model.PelriTecPayInfo;

/**
 * Payment bridge that turns SGPayParam into PelriTecPayInfo and passes it to PelriTecGameSDK.
 */
public class PELRITECCharger extends SGChargerCommon {
    /**
     * Lazy singleton with double-checked locking; volatile makes the constructed object visible to
     * other threads.
     */
    private static volatile PELRITECCharger INSTANCE ;
    public static PELRITECCharger getInstance(){
        if(INSTANCE == null){
            synchronized (PELRITECCharger.class){
                if(INSTANCE == null){
                    INSTANCE = new PELRITECCharger() ;
                }
            }
        }
        return INSTANCE ;
    }

    private PELRITECCharger(){}

    public void pay(Context contextActivity, SGPayParam sgPayParam) {
        startPayment(contextActivity, sgPayParam);
    }

    @Override
    public void payFixed(Context contextActivity, SGPayParam sgPayParam) {
        startPayment(contextActivity, sgPayParam);
    }

    @Override
    public void payUnFixed(Context contextActivity, SGPayParam sgPayParam) {
        if (sgPayParam.getPayCallback() != null) {
            sgPayParam.getPayCallback().onPay(SGResult.unknown);
        }
    }

    private void startPayment(Context contextActivity, SGPayParam sgPayParam) {
        PelriTecPayInfo payInfo = new PelriTecPayInfo();
        // The amount is taken in fen via valueOfRMBFen and narrowed with intValue, so a 6.00 yuan
        // price reaches the SDK as 600.
        payInfo.setAmount(sgPayParam.getAmount().valueOfRMBFen().intValue());
        payInfo.setCurrency(sgPayParam.getCurrency());
        payInfo.setGoods_id(sgPayParam.getGoods_id());
        payInfo.setGoods_name(sgPayParam.getGoods_name());
        payInfo.setOrderId(sgPayParam.getOrderId());
        payInfo.setPay_ext(sgPayParam.getPay_ext());
        payInfo.setQuantity(sgPayParam.getQuantity());
        payInfo.setThird_order_id(sgPayParam.getThird_order_id());
        payInfo.setDeliver_url(sgPayParam.getDeliver_url());
        SGPayCallBackInf payCallback = sgPayParam.getPayCallback();
        // The report hook is read from SGGameProxy when the payment starts and stored in the
        // callback, so each payment reports through the hook that was current when it began.
        PayResultCallback payResultCallback =
                new PayResultCallback(sgPayParam, payCallback, SGGameProxy.instance().getReportMethodInf());
        PelriTecGameSDK.getInstance().pay(contextActivity, payInfo, payResultCallback);
    }

}
