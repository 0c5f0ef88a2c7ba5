package com.gartevia.game.def

import android.content.Context

import com.gartevia.frame.pojo.PayParams
import com.gartevia.game.inf.IFrameCharger
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.pojo.CFSdkPayInfo
import com.gartevia.sdk.pojo.CreateOrder

class GARTEVIAChargerImpl : IFrameCharger {
    override fun getChannelPayParams(params: PayParams?): String? {
        return super.getChannelPayParams(params)
    }

    /**
     * Stored first, so that pay success, failure and scan-complete events reach this order's
     * callback. A later pay call replaces it.
     */
    override fun pay(context: Context, payParams: PayParams) {
        GARTEVIAWrapper.getInstance().setPayCallback(payParams.payCallback)
        val gameOrderInfo: CreateOrder = payParams.gameOrderInfo

        // productName joins name and count, e.g. goodsName "Gem" and goodsNum 10 give "Gemx10".
        // gameOrder takes thirdOrderId.
        val sdkPayInfo = CFSdkPayInfo(
            amount = gameOrderInfo.amount,
            currency = gameOrderInfo.currency,
            quantity = gameOrderInfo.quantity,
            productName = "${gameOrderInfo.goodsName}x${gameOrderInfo.goodsNum}",
            productId = gameOrderInfo.goodsId,
            goodsNum = gameOrderInfo.goodsNum,
            goodsName = gameOrderInfo.goodsName,
            orderId = gameOrderInfo.orderId,
            gameOrder = gameOrderInfo.thirdOrderId,
            payExt = gameOrderInfo.payExt,
            productAdditional = gameOrderInfo.paramsExt,
            deliverUrl = gameOrderInfo.deliverUrl,
            sandBox = gameOrderInfo.sandBox
        )
        CFSdk.getInstance().pay(context, sdkPayInfo)
    }
}
