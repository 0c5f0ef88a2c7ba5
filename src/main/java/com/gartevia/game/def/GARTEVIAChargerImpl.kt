/*
 * Turns the frame's payment request into a CFSdk payment. pay first registers the request's
 * callback with the wrapper singleton, then copies the game order into a CFSdkPayInfo and hands it
 * to the SDK. The outcome arrives later through the wrapper's SDK event handler, not as a return
 * value.
 */
package com.gartevia.game.def

import android.content.Context

import com.gartevia.frame.pojo.PayParams
import com.gartevia.game.inf.IFrameCharger
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.pojo.CFSdkPayInfo
import com.gartevia.sdk.pojo.CreateOrder

class GARTEVIAChargerImpl : IFrameCharger {
    /**
     * Adds nothing of its own and returns whatever the interface's default implementation gives.
     */
    override fun getChannelPayParams(params: PayParams?): String? {
        return super.getChannelPayParams(params)
    }

    override fun pay(context: Context, payParams: PayParams) {
        // Must happen before the SDK call so that pay events reach this request's callback; each
        // pay call replaces the callback from the previous one.
        GARTEVIAWrapper.getInstance().setPayCallback(payParams.payCallback)
        val gameOrderInfo: CreateOrder = payParams.gameOrderInfo

        // desc joins name and count, e.g. goodsName "Gem" and goodsNum 10 give "Gemx10".
        // thirdOrderId is passed through unchanged.
        val sdkPayInfo = CFSdkPayInfo(
            amount = gameOrderInfo.amount,
            currency = gameOrderInfo.currency,
            quantity = gameOrderInfo.quantity,
            desc = "${gameOrderInfo.goodsName}x${gameOrderInfo.goodsNum}",
            goodsId = gameOrderInfo.goodsId,
            goodsNum = gameOrderInfo.goodsNum,
            goodsNme = gameOrderInfo.goodsName,
            orderId = gameOrderInfo.orderId,
            thirdOrderId = gameOrderInfo.thirdOrderId,
            payExt = gameOrderInfo.payExt,
            paramsExt = gameOrderInfo.paramsExt,
            deliverUrl = gameOrderInfo.deliverUrl,
            sandBox = gameOrderInfo.sandBox
        )
        // Returns at once; success, failure or scan completion is reported through the wrapper's
        // stored callback.
        CFSdk.getInstance().pay(context, sdkPayInfo)
    }
}
