/*
 * Defines the single-voucher contract: the presenter takes a voucher id to claim, and the view
 * receives the resulting ReceiveVoucher.
 */
package com.gartevia.sdk.view.fragment.center.welfare.voucher.info

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.ReceiveVoucher

interface CFWelfareVoucherInfoContract {
    interface Presenter : CFBaseContract.Presenter {
        fun receiveVoucher(voucherId: String)
    }

    interface View : CFBaseContract.View {
        fun receiveVoucherSuccess(receiveResponse: ReceiveVoucher)
    }
}
