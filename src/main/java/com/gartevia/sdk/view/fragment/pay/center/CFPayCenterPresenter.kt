/*
 * Carries out the pay-center contract by building request objects, sending them through
 * GBoxEngine, GameCenterEngine or PayCenterEngine, and handing each successful response to the
 * view. The only state kept between calls is the CFSdkPayInfo saved by createOrder. lastPayMethod
 * later reads it for the currency, goods name and extra params, so an order must be created before
 * the last-pay step. Order creation, PTC payment and the zero-amount purchase go through
 * requestDoNotRetry, while the other calls use request. Every callback goes through view?, so
 * nothing is delivered while the view is null.
 */
package com.gartevia.sdk.view.fragment.pay.center

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.core.network.BaseObserver
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.engine.GameCenterEngine
import com.gartevia.sdk.engine.PayCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFMyVoucherList
import com.gartevia.sdk.pojo.CFSdkPayInfo
import com.gartevia.sdk.pojo.CFUserBalance
import com.gartevia.sdk.pojo.request.BoxCreateReq
import com.gartevia.sdk.pojo.request.BoxCreateRes
import com.gartevia.sdk.pojo.request.BoxDiscountInfoReq
import com.gartevia.sdk.pojo.request.BoxDiscountInfoRes
import com.gartevia.sdk.pojo.request.GamePaysReq
import com.gartevia.sdk.pojo.request.GamePaysRes
import com.gartevia.sdk.pojo.request.LastPayReq
import com.gartevia.sdk.pojo.request.LastPayRes
import com.gartevia.sdk.pojo.request.MyVoucherReq
import com.gartevia.sdk.pojo.request.PurchaseFor0YuanReq

class CFPayCenterPresenter(mView: CFPayCenterContract.View) :
    CFBasePresenter<CFPayCenterContract.View>(
        mView
    ),
    CFPayCenterContract.Presenter {

    /**
     * Set only by createOrder; reading it in lastPayMethod before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCfSdkPayInfo: CFSdkPayInfo

    //获取优惠券列表
    override fun getVoucherList() {
        /**
         * status：0：可用 1：已使用 2：已过期
         * isMax：0：折扣死费金额小 1：折扣后金额更多 2：未选择 3：无效的券
         * isPreferential：0：全场通用，1：专属
         * currency：货币
         */
        val req = MyVoucherReq(page = 1, queryType = 1)
        // Asks for the first page only, with queryType 1; the block above gives the meaning of the
        // fields in the returned vouchers.
        val myVoucherList = GBoxEngine.getInstance().service.getMyVoucherList(req)
        GBoxEngine.getInstance().request(myVoucherList, object : LoadingObserver<CFMyVoucherList>(this) {
            override fun onSuccess(t: CFMyVoucherList) {
                view?.getVoucherListSuccess(t)
            }
        })
    }

    //获取支付方式
    override fun getPayMethod(orderAmount:Int) {
        // orderAmount is sent as given by the caller; no discount or voucher is applied here.
        val req = GamePaysReq(orderAmount = orderAmount)
        val observable = GameCenterEngine.getInstance().service.gamePays(req)
        GameCenterEngine.getInstance().request(observable, object : LoadingObserver<ArrayList<GamePaysRes>>(this) {
            override fun onSuccess(t: ArrayList<GamePaysRes>) {
                view?.getPayMethod(t)
            }
        })
    }

    /**
     * ptc支付
     */
    override fun ptcPay(orderId: String) {
        val observable = GBoxEngine.getInstance().service.ptc(orderId)
        // The returned string is ignored; success only triggers ptcPaySuccess.
        GBoxEngine.getInstance().requestDoNotRetry(observable, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.ptcPaySuccess()
            }
        })
    }

    /**
     * 0元免密支付
     */
    override fun purchaseFor0Yuan(orderId: String, payChannel: String, payChildChannel: String) {
        // Uses the same ptcPaySuccess callback as ptcPay, so the view cannot tell the two payments
        // apart by callback.
        val req = PurchaseFor0YuanReq(orderId, payChannel, payChildChannel)
        val observable = GBoxEngine.getInstance().service.purchaseFor0Yuan(req)
        GBoxEngine.getInstance().requestDoNotRetry(observable, object : LoadingObserver<String>(this) {
            override fun onSuccess(t: String) {
                view?.ptcPaySuccess()
            }
        })
    }

    //创建订单请求
    override fun createOrder(
        cfSdkPayInfo: CFSdkPayInfo,
        discount: Boolean,
        discountAmount: Int,
        voucherId: String
    ) {
        // Stored before any of the !! checks below, so a call that then throws has still replaced
        // the saved info.
        this.mCfSdkPayInfo = cfSdkPayInfo
        val amount = cfSdkPayInfo.amount
        // Each !! throws NullPointerException before any request is made; paramsExt may be null
        // here, and lastPayMethod sends it as an empty string.
        val currency = cfSdkPayInfo.currency!!
        val goodsId = cfSdkPayInfo.goodsId!!
        val goodsNme = cfSdkPayInfo.goodsNme!!
        val goodsNum = cfSdkPayInfo.goodsNum
        val quantity = cfSdkPayInfo.quantity
        val deliverUrl = cfSdkPayInfo.deliverUrl!!
        val payExt = cfSdkPayInfo.payExt!!
        val paramsExt = cfSdkPayInfo.paramsExt
        val orderId = cfSdkPayInfo.orderId!!
        val sandBox = cfSdkPayInfo.sandBox
        // Fields this flow leaves unset take the BoxCreateReq defaults.
        val req = BoxCreateReq(
            amount = amount,
            currency = currency,
            discount = discount,
            discountAmount = discountAmount,
            goodsId = goodsId,
            goodsName = goodsNme,
            goodsNum = goodsNum,
            notifyUrl = deliverUrl,
            paramsExt = paramsExt,
            payExt = payExt,
            quantity = quantity,
            sandBox = sandBox,
            thirdOrderId = orderId,
            voucherId = voucherId
        )
        // The BoxCreateRes delivered on success is the one the view later passes back into
        // lastPayMethod.
        val observable = GBoxEngine.getInstance().service.create(req)
        GBoxEngine.getInstance().requestDoNotRetry(observable, object : LoadingObserver<BoxCreateRes>(this) {
            override fun onSuccess(t: BoxCreateRes) {
                view?.createOrderSuccess(t)
            }
        })
    }

    //调用最后一次支付
    override fun lastPayMethod(gamePaysRes: GamePaysRes, boxCreateRes: BoxCreateRes) {
        //lastPay
        val payChannel = gamePaysRes.payChannel
        val payChildChannel = gamePaysRes.payChildChannel
        val account = gamePaysRes.account
        // The amount charged is the order response's discountAmount, not cfSdkPayInfo.amount.
        val discountAmount = boxCreateRes.discountAmount
        // Currency, goods name and paramsExt come from the saved pay info; the order id, delivery
        // URL, payExt and goods id come from the created order.
        val currency = mCfSdkPayInfo.currency!!
        val orderId = boxCreateRes.orderId
        val deliverUrl = boxCreateRes.deliverUrl
        val payExt = boxCreateRes.payExt!!
        // A null paramsExt becomes an empty string here, while createOrder passed it through
        // unchanged.
        val paramsExt = mCfSdkPayInfo.paramsExt ?: ""
        val goodsId = boxCreateRes.goodsId
        val goodsNme = mCfSdkPayInfo.goodsNme!!
        // 传递参数
        val req = LastPayReq(
            payChannel = payChannel,
            payChildChannel = payChildChannel,
            payAccount = account,
            thirdOrderId = orderId,
            goodsId = goodsId,
            goodsName = goodsNme,
            amount = discountAmount,
            currency = currency,
            deliverUrl = deliverUrl,
            payExt = payExt,
            paramsExt = paramsExt
        )
        val observable = PayCenterEngine.getInstance().service.lastPay(req)
        // This is the only request in the class sent through PayCenterEngine.
        PayCenterEngine.getInstance().request(observable, object : LoadingObserver<LastPayRes>(this) {
            override fun onSuccess(t: LastPayRes) {
                view?.lastPaySuccess(t)
            }
        })
    }

    //获取用户盒子币余额
    override fun getUserPtcBalance() {
        val userPtcBalance = GBoxEngine.getInstance().service.getUserPtcBalance()
        GBoxEngine.getInstance().request(userPtcBalance, object : LoadingObserver<CFUserBalance>(this) {
            override fun onSuccess(t: CFUserBalance) {
                // The view receives the currency field of CFUserBalance as the balance.
                view?.userPtcBalance(t.currency)
            }
        })
    }

    //获取折扣结果
    override fun getDiscountInfo() {
        val req = BoxDiscountInfoReq()
        val gameDiscountInfo = GBoxEngine.getInstance().service.getGameDiscountInfo(req)
        // Uses a plain BaseObserver without this presenter, unlike every other call here, which
        // uses LoadingObserver(this).
        GBoxEngine.getInstance().request(gameDiscountInfo, object : BaseObserver<BoxDiscountInfoRes>() {
            override fun onSuccess(t: BoxDiscountInfoRes) {
                view?.getDiscountInfo(t)
            }
        })
    }
}
