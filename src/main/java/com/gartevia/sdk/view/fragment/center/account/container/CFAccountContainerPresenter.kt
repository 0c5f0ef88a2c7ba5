/*
 * Loads the account container's VIP data and clears message dots through the shared GBoxEngine
 * service, then hands the results to the view. Each method builds a request from the engine's
 * service and passes it to the engine's request call with a LoadingObserver bound to this
 * presenter, overriding only the success callback. Results go through the nullable view, so they
 * are dropped when it is null.
 */
package com.gartevia.sdk.view.fragment.center.account.container

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFFYVipInfo
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFUserVipInfo

class CFAccountContainerPresenter(mView: CFAccountContainerContract.View) :
    CFBasePresenter<CFAccountContainerContract.View>(mView), CFAccountContainerContract.Presenter {
    override fun getUserVipInfo() {
        val userVipInfo = GBoxEngine.getInstance().service.getUserVipInfo()
        GBoxEngine.getInstance().request(userVipInfo, object : LoadingObserver<CFUserVipInfo>(this) {

            override fun onSuccess(t: CFUserVipInfo) {
                view?.getUserVipInfo(t)
            }
        })
    }

    override fun getUserFyVipInfo() {
        val fyVipInfo = GBoxEngine.getInstance().service.getFyVipInfo()
        GBoxEngine.getInstance().request(fyVipInfo, object : LoadingObserver<CFFYVipInfo>(this) {

            override fun onSuccess(t: CFFYVipInfo) {
                view?.getUserFyVipInfo(t)
            }
        })
    }

    /**
     * requestMsgDot is what the server receives, while msgDot is posted only after that call
     * succeeds, so a failed delete leaves the shared dot state unchanged.
     */
    override fun delMsgDot(requestMsgDot: CFMsgDot,msgDot: CFMsgDot) {
        val observable = GBoxEngine.getInstance().service.delRedHot(requestMsgDot)
        GBoxEngine.getInstance().request(observable, object : LoadingObserver<Any>(this) {

            override fun onSuccess(t: Any) {
                // Publish the local dot once the server has removed it
                SdkRuntimeParams.globalViewModel.msgDotLiveData.postValue(msgDot)
            }
        })
    }
}
