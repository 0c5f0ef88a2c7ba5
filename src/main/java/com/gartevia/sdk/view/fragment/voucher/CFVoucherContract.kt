/*
 * Defines the voucher screen's MVP pair: the presenter fetches one page of vouchers and hands the
 * list back to the view.
 */
package com.gartevia.sdk.view.fragment.voucher

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFVoucherInfo

interface CFVoucherContract {

    interface View : CFBaseContract.View {
        fun getVoucher(voucherList: ArrayList<CFVoucherInfo>)
    }

    interface Presenter : CFBaseContract.Presenter {
        fun getVoucher(page: Int, queryType: Int)
    }
}
