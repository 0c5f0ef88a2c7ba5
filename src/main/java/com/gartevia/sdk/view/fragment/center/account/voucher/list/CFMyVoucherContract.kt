/*
 * Defines the voucher list screen's contract: the presenter issues a count request and a page
 * request, and the view receives each result through a callback of the same name.
 */
package com.gartevia.sdk.view.fragment.center.account.voucher.list

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFMyVoucherTotal
import com.gartevia.sdk.pojo.CFVoucherInfo

internal interface CFMyVoucherContract {

    interface View : CFBaseContract.View {

        fun getMyVoucherCount(voucherCount: CFMyVoucherTotal)

        fun getVoucherList(voucherList: ArrayList<CFVoucherInfo>)

    }

    interface Presenter : CFBaseContract.Presenter {

        fun getMyVoucherCount()

        /**
         * The fragment passes 1, 2 or 3 as queryType, one for each of its unused, used and expired
         * tabs.
         */
        fun getVoucherList(page: Int, queryType: Int)

    }
}
