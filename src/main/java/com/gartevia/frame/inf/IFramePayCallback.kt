/*
 * Receives a payment result with a non-null message, and a separate scan-pay completion notice.
 */
package com.gartevia.frame.inf

interface IFramePayCallback {

    // 支付结果
    fun onPay(isSuccess: Boolean, msg: String)

    /**
     * 用户支付确认
     * 用户在进行扫码支付的时候会在支付订单界面弹出询问用户支付成功没有，此时用户点击完成。这里通知游戏方用户已经完成支付但不能保证支付成功。
     */
    fun scanPayComplete()

}
