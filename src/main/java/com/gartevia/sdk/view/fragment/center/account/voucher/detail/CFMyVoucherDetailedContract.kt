/*
 * Declares the view–presenter pair for one voucher's detailed record list: the presenter fetches a
 * page by voucher id, and the view receives its records.
 */
package com.gartevia.sdk.view.fragment.center.account.voucher.detail

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFMyVoucherDetailedInfo

interface CFMyVoucherDetailedContract {
    interface View : CFBaseContract.View {
        fun getDetailedOrderList(orderList: ArrayList<CFMyVoucherDetailedInfo>)
    }

    interface Presenter : CFBaseContract.Presenter {
        fun getVoucherInfoRecordId(page: Int, voucherId: String)
    }
}
