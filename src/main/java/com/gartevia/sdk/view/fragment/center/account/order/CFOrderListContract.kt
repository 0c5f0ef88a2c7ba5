/*
 * Pairs an order-list view, which receives a loaded page of order records, with a presenter that
 * fetches records by page number.
 */
package com.gartevia.sdk.view.fragment.center.account.order

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFOrderRecordInfo

internal interface CFOrderListContract {
    interface View: CFBaseContract.View {
        fun getOrderList(orderList : ArrayList<CFOrderRecordInfo>)
    }

    interface Presenter: CFBaseContract.Presenter {
        fun getOrderRecord(page: Int)
    }
}
