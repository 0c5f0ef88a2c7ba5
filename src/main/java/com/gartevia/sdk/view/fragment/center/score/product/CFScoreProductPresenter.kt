/*
 * Sends a single exchange request for one goods id and forwards the points from a successful
 * response to the view.
 */
package com.gartevia.sdk.view.fragment.center.score.product

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFExchangeGoods
import com.gartevia.sdk.pojo.request.ExchangeGoodsReq
import com.gartevia.sdk.server.GBoxService

internal class CFScoreProductPresenter(view: CFScoreProductContract.View) :
    CFBasePresenter<CFScoreProductContract.View>(view), CFScoreProductContract.Presenter {

    /**
     * 兑换商品
     */
    override fun exchangeGoods(goodsId: Int) {
        // Casts the engine's shared service; a service of another type would throw
        // ClassCastException here.
        val service = GBoxEngine.instance.service as GBoxService
        val request = service.exchangeGoods(ExchangeGoodsReq(goodsId = goodsId))
        // The observer is bound to this presenter, and only onSuccess is overridden here.
        GBoxEngine.instance.requestDoNotRetry(request, object : LoadingObserver<CFExchangeGoods>(this) {
            override fun onSuccess(t: CFExchangeGoods) {
                // view is nullable, so a detached view drops the result.
                view?.exchangeGoods(t.points)
            }
        })
    }
}
