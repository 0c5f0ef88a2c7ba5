/*
 * Claims one voucher for the single-voucher screen. receiveVoucher wraps the id in a
 * ReceiveVoucherReq, sends it through the GBoxEngine instance's service, and on success hands the
 * ReceiveVoucher to the view.
 */
package com.gartevia.sdk.view.fragment.center.welfare.voucher.info

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.ReceiveVoucher
import com.gartevia.sdk.pojo.request.ReceiveVoucherReq

class CFWelfareVoucherInfoPresenter(mView: CFWelfareVoucherInfoContract.View) : CFBasePresenter<CFWelfareVoucherInfoContract.View>(mView), CFWelfareVoucherInfoContract.Presenter {
    override fun receiveVoucher(voucherId: String) {
        val receiveReq = ReceiveVoucherReq(voucherId = voucherId)
        GBoxEngine.instance.request(GBoxEngine.instance.service.receiveVoucher(receiveReq), object : LoadingObserver<ReceiveVoucher>(this) {
            override fun onSuccess(t: ReceiveVoucher) {
                // When view is null, the result is dropped without effect.
                view?.receiveVoucherSuccess(t)
            }
        })
    }
}
