/*
 * Fetches one page of the user's vouchers through the shared GBoxEngine service and forwards the
 * list to the view. LoadingObserver receives the presenter itself. Only the success callback
 * reaches the view, and if the presenter no longer holds a view, the result is dropped.
 */
package com.gartevia.sdk.view.fragment.voucher

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFMyVoucherList
import com.gartevia.sdk.pojo.request.MyVoucherReq

class CFVoucherPresenter(mView: CFVoucherContract.View) :
    CFBasePresenter<CFVoucherContract.View>(mView), CFVoucherContract.Presenter {


    override fun getVoucher(page: Int, queryType: Int) {
        GBoxEngine.getInstance().request(
            GBoxEngine.getInstance().service.getMyVoucherList(
                MyVoucherReq(
                    page = page, queryType = queryType
                )
            ), object : LoadingObserver<CFMyVoucherList>(this) {
                override fun onSuccess(t: CFMyVoucherList) {
                    view?.getVoucher(t.userVoucherList)
                }
            }
        )
    }
}
