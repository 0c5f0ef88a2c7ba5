/*
 * Declares both halves of the pay-center screen: presenter methods start server requests, and the
 * matching view callbacks receive their results. In the presenter shown, createOrder must run
 * before lastPayMethod. lastPayMethod needs the BoxCreateRes delivered through createOrderSuccess
 * and the pay info that createOrder stored. Both ptcPay and purchaseFor0Yuan report success
 * through ptcPaySuccess.
 */
package com.gartevia.sdk.view.fragment.pay.center

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFMyVoucherList
import com.gartevia.sdk.pojo.CFSdkPayInfo
import com.gartevia.sdk.pojo.request.BoxCreateRes
import com.gartevia.sdk.pojo.request.BoxDiscountInfoRes
import com.gartevia.sdk.pojo.request.GamePaysRes
import com.gartevia.sdk.pojo.request.LastPayRes

import java.util.ArrayList

interface CFPayCenterContract {
    /**
     * The presenter shown calls these only from its onSuccess handlers, each with the parsed
     * response, or with a field of it in the case of userPtcBalance.
     */
    interface View : CFBaseContract.View {

        /**
         * 获取优惠券列表成功
         */
        fun getVoucherListSuccess(cfMyVoucherList: CFMyVoucherList)

        /**
         * 获取支付方式信息成功
         */
        fun getPayMethod(methodList: ArrayList<GamePaysRes>)

        /**
         * 创建订单成功
         */
        fun createOrderSuccess(boxCreateRes: BoxCreateRes)

        /**
         * 调用最后一次支付成功
         */
        fun lastPaySuccess(lastPayRes: LastPayRes)

        /**
         * 获取用户PTC余额成功
         */
        fun userPtcBalance(balance: Int)

        /**
         * 盒子币支付成功
         */
        fun ptcPaySuccess()

        /**
         * 获取折扣信息
         */
        fun getDiscountInfo(info : BoxDiscountInfoRes)
    }

    interface Presenter : CFBaseContract.Presenter {

        /**
         * 获取优惠券列表
         */
        fun getVoucherList()

        /**
         * 获取支付方式
         */
        fun getPayMethod(orderAmount: Int)

        /**
         * 创建订单
         *
         * @param cfSdkPayInfo 创建订单的参数
         * @param discount 是否使用折扣
         * @param voucherId 使用优惠券ID
         */
        fun createOrder(
            cfSdkPayInfo: CFSdkPayInfo,
            discount: Boolean,
            discountAmount: Int,
            voucherId: String
        )

        /**
         * 盒子币支付
         * @param: orderId 订单号
         */
        fun ptcPay(orderId: String)

        /**
         * 调用最后一次支付
         */
        fun lastPayMethod(gamePaysRes: GamePaysRes, boxCreateRes: BoxCreateRes)

        /**
         *获取用户盒子币余额
         */
        fun getUserPtcBalance()

        /**
         * 获取折扣信息
         */
        fun getDiscountInfo()

        /**
         * 处理免密支付
         * @param: orderId 订单号
         * @param: payChannel 支付服务
         * @param: payChildChannel 支付子服务
         */
        fun purchaseFor0Yuan(orderId: String, payChannel: String, payChildChannel: String)
    }


}
