/*
 * Presenter for the rebate list screen. It fetches rebate types, fetches pages of rebates and
 * clears a message dot, each by building a request from the engine's service and passing it to the
 * engine's request with a LoadingObserver tied to this presenter. Only onSuccess is overridden
 * here: successful responses are unwrapped and either handed to the view or, for the dot,
 * published to the shared global view model.
 */
package com.gartevia.sdk.view.fragment.center.welfare.rebate.list

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFRebateList
import com.gartevia.sdk.pojo.GiftRebateTypeList
import com.gartevia.sdk.pojo.request.GiftRebateTypeReq
import com.gartevia.sdk.pojo.request.RebateListReq
import com.gartevia.sdk.config.SdkRuntimeParams

class CFWelfareRebatePresenter(mView: CFWelfareRebateContract.View):CFBasePresenter<CFWelfareRebateContract.View>(mView), CFWelfareRebateContract.Presenter {
    override fun getRebateTypeList() {
        val observable = GBoxEngine.getInstance().service.getGiftAndRebateTypeList(
            GiftRebateTypeReq()
        )
        GBoxEngine.getInstance().request(observable, object : LoadingObserver<GiftRebateTypeList>(this) {
            override fun onSuccess(data: GiftRebateTypeList) {
                // The safe call skips the update when view is null, and the view gets only the
                // rebateTypeList field, not the whole response.
                view?.getRebateTypeList(data.rebateTypeList)
            }
        })
    }

    /**
     * page and rebateType go into RebateListReq unchanged, with no range checks here; the view
     * receives only data.rebateList.
     */
    override fun getRebateList(page: Int, rebateType: Int) {
        val observable = GBoxEngine.getInstance().service.getRebateList(
            RebateListReq(
                page = page,
                rebateType = rebateType
            )
        )
        GBoxEngine.getInstance().request(observable, object : LoadingObserver<CFRebateList>(this) {
            override fun onSuccess(data: CFRebateList) {
                view?.getRebateList(data.rebateList)
            }
        })
    }

    /**
     * requestMsgDot is what is sent to the server for deletion, while msgDot is what gets
     * published locally afterwards, so the two may differ.
     */
    override fun removeDot(requestMsgDot: CFMsgDot, msgDot: CFMsgDot) {
        val observable = GBoxEngine.getInstance().service.delRedHot(requestMsgDot)
        GBoxEngine.getInstance().request(observable, object : LoadingObserver<Any>(this) {
            override fun onSuccess(data: Any) {
                // This runs only after the delete call succeeds, and postValue lets the update be
                // posted from whatever thread delivers onSuccess, with LiveData observers
                // receiving it on the main thread.
                SdkRuntimeParams.globalViewModel.msgDotLiveData.postValue(msgDot)
            }
        })
    }
}
