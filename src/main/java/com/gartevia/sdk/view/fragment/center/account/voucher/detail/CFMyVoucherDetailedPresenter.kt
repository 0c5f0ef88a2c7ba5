/*
 * Fetches one page of a voucher's detailed records through the GBoxEngine service and hands the
 * list to the view. Only success is handled here, so on any other outcome the view gets no
 * callback.
 */
package com.gartevia.sdk.view.fragment.center.account.voucher.detail

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFMyVoucherDetailedList
import com.gartevia.sdk.pojo.request.MyVoucherDetailedReq

class CFMyVoucherDetailedPresenter(mView: CFMyVoucherDetailedContract.View) :
    CFBasePresenter<CFMyVoucherDetailedContract.View>(mView), CFMyVoucherDetailedContract.Presenter {


    override fun getVoucherInfoRecordId(page: Int, voucherId: String) {

        // Page and voucher id come straight from the fragment, so page numbering is kept by the
        // fragment.
        val myVoucherDetailedReq = MyVoucherDetailedReq(page, voucherId = voucherId)
        val myVoucherDetailedList =
            GBoxEngine.getInstance().service.getMyVoucherDetailedList(
                myVoucherDetailedReq
            )

        GBoxEngine.getInstance().request(myVoucherDetailedList,
            object : LoadingObserver<CFMyVoucherDetailedList>(this) {
                override fun onSuccess(t: CFMyVoucherDetailedList) {
                    // view may be null, in which case the records are dropped.
                    view?.getDetailedOrderList(t.userVoucherDetailedList)
                }
            })

    }

}
