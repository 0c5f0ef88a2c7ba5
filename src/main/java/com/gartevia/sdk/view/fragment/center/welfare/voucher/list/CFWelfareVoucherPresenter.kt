/*
 * Sends the voucher-list requests through the GBoxEngine instance's service and returns the
 * results to the fragment: a page of vouchers, a claim result tagged with the tapped row's
 * position, and red-dot removal. Each call wraps its input in a request object and acts only in
 * onSuccess.
 */
package com.gartevia.sdk.view.fragment.center.welfare.voucher.list

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFVoucherList
import com.gartevia.sdk.pojo.ReceiveVoucher
import com.gartevia.sdk.pojo.request.ReceiveVoucherReq
import com.gartevia.sdk.pojo.request.VoucherReq

class CFWelfareVoucherPresenter(mView: CFWelfareVoucherContract.View) : CFBasePresenter<CFWelfareVoucherContract.View>(mView), CFWelfareVoucherContract.Presenter {

    override fun getVoucherList(page: Int) {
        val voucherReq = VoucherReq(page = page)
        GBoxEngine.instance.request(GBoxEngine.instance.service.getVoucher(voucherReq), object : LoadingObserver<CFVoucherList>(this) {
            override fun onSuccess(t: CFVoucherList) {
                view?.getVoucherList(t.voucherList)
            }
        })
    }

    override fun receiveVoucher(voucherId: String, position: Int) {
        val receiveVoucherReq = ReceiveVoucherReq(voucherId = voucherId)
        GBoxEngine.instance.request(GBoxEngine.instance.service.receiveVoucher(receiveVoucherReq), object : LoadingObserver<ReceiveVoucher>(this) {
            override fun onSuccess(t: ReceiveVoucher) {
                // position passes through unchanged from the click so the view can relate the
                // result to a row; it is not part of the request.
                view?.receiveVoucherSuccess(position, t)
            }
        })
    }

    override fun removeDot(requestMsgDot: CFMsgDot, msgDot: CFMsgDot) {
        GBoxEngine.instance.request(GBoxEngine.instance.service.delRedHot(requestMsgDot), object : LoadingObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                // The global red-dot LiveData is updated only after the server accepts the
                // removal; postValue hands the value to the main thread.
                com.gartevia.sdk.config.SdkRuntimeParams.globalViewModel.msgDotLiveData.postValue(msgDot)
            }
        })
    }
}
