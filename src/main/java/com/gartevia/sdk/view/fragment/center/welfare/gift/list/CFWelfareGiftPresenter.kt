/*
 * Drives the welfare gift screen. Each method builds a request, gets an observable from
 * GBoxEngine's service, and hands it to GBoxEngine.request with a LoadingObserver bound to this
 * presenter. Results reach the view only in onSuccess, through the nullable view reference, so
 * nothing is delivered while the view is null. No state is kept between calls; page and giftType
 * pass straight through.
 */
package com.gartevia.sdk.view.fragment.center.welfare.gift.list

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFGiftList
import com.gartevia.sdk.pojo.CFGiftReceive
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.GiftRebateTypeList
import com.gartevia.sdk.pojo.request.GiftListReq
import com.gartevia.sdk.pojo.request.GiftRebateTypeReq
import com.gartevia.sdk.pojo.request.ReceiveGiftReq
import com.gartevia.sdk.server.GBoxService

class CFWelfareGiftPresenter(mView: CFWelfareGiftContract.View) :
    CFBasePresenter<CFWelfareGiftContract.View>(mView),
    CFWelfareGiftContract.Presenter {


    override fun getGiftTypeList() {

        val giftAndRebateTypeList =
            GBoxEngine.instance.service.getGiftAndRebateTypeList(
                GiftRebateTypeReq()
            )

        GBoxEngine.instance.request(giftAndRebateTypeList, object : LoadingObserver<GiftRebateTypeList>(this) {
            override fun onSuccess(t: GiftRebateTypeList) {
                // Only giftTypeList is forwarded; other fields of the response are not used here.
                view?.getGiftTypeList(t.giftTypeList)
            }

        })
    }

    override fun getGiftPackList(page: Int, giftType: Int) {

        val req = GiftListReq(
            page = page,
            giftType = giftType,
        )

        val giftList = GBoxEngine.instance.service.getGiftList(req)

        GBoxEngine.instance.request(giftList, object : LoadingObserver<CFGiftList>(this) {
            override fun onSuccess(t: CFGiftList) {
                view?.getGiftPackList(t.giftList)
            }

        })
    }

    override fun receiveGift(giftId: String, position: Int) {
        val req = ReceiveGiftReq(giftId = giftId)

        val observable = GBoxEngine.instance.service.receiveGift(req)

        GBoxEngine.instance.request(observable, object : LoadingObserver<CFGiftReceive>(this) {
            override fun onSuccess(t: CFGiftReceive) {
                // position never goes to the server; the closure carries it so the view can match
                // the result to the item that was claimed.
                view?.receiveGiftSuccess(t, position)
            }
        })
    }

    /**
     * requestMsgDot is sent to be deleted and msgDot is published afterward, only once the request
     * succeeds.
     */
    override fun removeDot(
        requestMsgDot: CFMsgDot,
        msgDot: CFMsgDot,
    ) {
        val observable =
            GBoxEngine.instance.service.delRedHot(requestMsgDot)

        GBoxEngine.instance.request(observable, object : LoadingObserver<Any?>(this) {
            override fun onSuccess(t: Any?) {
                // postValue may be called from any thread, and observers get msgDot on the main
                // thread.
                SdkRuntimeParams.globalViewModel.msgDotLiveData.postValue(msgDot)
            }
        })
    }
}
