/*
 * Claims a gift for the detail screen. It builds a request from the gift id and runs it through
 * the engine with a loading observer tied to this presenter. On success the result goes to the
 * view.
 */
package com.gartevia.sdk.view.fragment.center.welfare.gift.info

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFGiftReceive
import com.gartevia.sdk.pojo.request.ReceiveGiftReq

/**
 * @description： 礼包详情 Presenter
 */
class CFWelfareGiftInfoPresenter(mView: CFWelfareGiftInfoContract.View) :
    CFBasePresenter<CFWelfareGiftInfoContract.View>(mView),
    CFWelfareGiftInfoContract.Presenter {

    override fun receiveGift(giftId: String, position: Int) {
        val request = ReceiveGiftReq(giftId = giftId)
        val observable = GBoxEngine.getInstance().service.receiveGift(request)
        GBoxEngine.getInstance().request(observable, object : LoadingObserver<CFGiftReceive>(this) {
            override fun onSuccess(t: CFGiftReceive) {
                // The position is passed through unchanged so the view can update the matching
                // item. If the view is null, the safe call skips the callback.
                view?.receiveGiftSuccess(t, position)
            }
        })
    }
}
