/*
 * Sends the two voucher requests through GBoxEngine's service and passes successful results to the
 * view. Each method builds a request object, gets the call from the service and runs it with a
 * LoadingObserver tied to this presenter. Only onSuccess is overridden, so a failed request
 * reaches no view callback here. The safe call on view drops the result when no view is attached.
 */
package com.gartevia.sdk.view.fragment.center.account.voucher.list

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFMyVoucherList
import com.gartevia.sdk.pojo.CFMyVoucherTotal
import com.gartevia.sdk.pojo.request.MyVoucherReq
import com.gartevia.sdk.pojo.request.UserVoucherTotalReq

internal class CFMyVoucherPresenter(mView: CFMyVoucherContract.View) :
    CFBasePresenter<CFMyVoucherContract.View>(mView), CFMyVoucherContract.Presenter {

    override fun getMyVoucherCount() {
        val req = UserVoucherTotalReq()
        val api = GBoxEngine.getInstance().service.getUserVoucherTotal(req)
        GBoxEngine.getInstance().request(api, object : LoadingObserver<CFMyVoucherTotal>(this) {
            override fun onSuccess(t: CFMyVoucherTotal) {
                view?.getMyVoucherCount(t)
            }
        })
    }

    override fun getVoucherList(page: Int, queryType: Int) {
        // The page and tab code go into the request unchanged.
        val req = MyVoucherReq(page = page, queryType = queryType)
        val api = GBoxEngine.getInstance().service.getMyVoucherList(req)
        GBoxEngine.getInstance().request(api, object : LoadingObserver<CFMyVoucherList>(this) {
            override fun onSuccess(t: CFMyVoucherList) {
                // Only userVoucherList from the response is passed to the view.
                view?.getVoucherList(t.userVoucherList)
            }
        })
    }
}
