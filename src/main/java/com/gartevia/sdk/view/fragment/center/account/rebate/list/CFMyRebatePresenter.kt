/*
 * Fetches rebate pages and clears the rebate message dot through the engine's service. Each call
 * builds an observable and runs it through the engine with a LoadingObserver tied to this
 * presenter. The overrides act only on success, forwarding the list to the view or updating the
 * global dot state.
 */
package com.gartevia.sdk.view.fragment.center.account.rebate.list

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFMyRebateList
import com.gartevia.sdk.pojo.request.MyRebateListReq
import com.gartevia.sdk.server.GBoxService

class CFMyRebatePresenter(mView: CFMyRebateContract.View) :
    CFBasePresenter<CFMyRebateContract.View>(mView), CFMyRebateContract.Presenter {
    override fun getRebateList(page: Int, deliverStatus: Int) {
        // Page and status go straight into the request; the named argument leaves other parameters
        // at their defaults.
        val req = MyRebateListReq(page, deliverStatus = deliverStatus)
        val rebateListObservable = GBoxEngine.getInstance().service.getMyRebateList(req)
        GBoxEngine.getInstance().request(rebateListObservable, object : LoadingObserver<CFMyRebateList>(this) {
            override fun onSuccess(t: CFMyRebateList) {
                // The safe call drops the result when the view is null.
                view?.getRebateList(t.userRebateList)
            }
        })
    }

    override fun delDot(requestMsgDot: CFMsgDot, msgDot: CFMsgDot) {
        val observable = GBoxEngine.getInstance().service.delRedHot(requestMsgDot)
        GBoxEngine.getInstance().request(observable, object : LoadingObserver<Any?>(this) {
            override fun onSuccess(t: Any?) {
                // postValue can be called from any thread; it publishes msgDot, the dot the caller
                // passed in, not the request body.
                SdkRuntimeParams.globalViewModel.msgDotLiveData.postValue(msgDot)
            }
        })
    }
}
