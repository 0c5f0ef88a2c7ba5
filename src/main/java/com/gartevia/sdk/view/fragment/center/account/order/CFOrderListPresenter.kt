/*
 * Turns a page number into an order-list request through the shared engine and, on success, passes
 * the record list from the response to the view. Only onSuccess is written here, so this class
 * sends nothing to the view when a request fails.
 */
package com.gartevia.sdk.view.fragment.center.account.order

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFOrderRecord
import com.gartevia.sdk.pojo.request.OrderListReq
import com.gartevia.sdk.server.GBoxService

internal class CFOrderListPresenter(mView: CFOrderListContract.View): CFBasePresenter<CFOrderListContract.View>(mView), CFOrderListContract.Presenter {
    override fun getOrderRecord(page: Int) {
        val req = OrderListReq(
            page = page
        )
        // The request carries only the page number.
        val order = GBoxEngine.instance.service.getOrderList(req)
        GBoxEngine.instance.request(order, object : LoadingObserver<CFOrderRecord>(this){
            override fun onSuccess(t: CFOrderRecord) {
                // The view reference is nullable, so a view that is no longer attached receives
                // nothing.
                view?.getOrderList(t.list)
            }
        })
    }

}
