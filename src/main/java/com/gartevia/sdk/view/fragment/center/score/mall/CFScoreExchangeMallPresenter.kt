/*
 * Fetches the exchange-mall listing through the engine singleton and hands its product list to the
 * view.
 */
package com.gartevia.sdk.view.fragment.center.score.mall

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.ExchangeMallInfo

class CFScoreExchangeMallPresenter(view: CFScoreExchangeMallContract.View) :
    CFBasePresenter<CFScoreExchangeMallContract.View>(view), CFScoreExchangeMallContract.Presenter {

    override fun getProductList() {
        val observable = GBoxEngine.instance.service.getExchangeMall()
        GBoxEngine.instance.request<ExchangeMallInfo>(
            observable,
            object : LoadingObserver<ExchangeMallInfo>(this) {
                override fun onSuccess(t: ExchangeMallInfo) {
                    // The call is skipped when no view is attached, and a null list is sent as
                    // empty so that the view can show its empty state.
                    view?.getProductList(t.exchangeMallList ?: emptyList())
                }

            })
    }

}
