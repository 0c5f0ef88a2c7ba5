/*
 * Pairs the rebate list view with its presenter: the view asks for a page by delivery status or
 * for a dot removal, and the presenter returns fetched rebates through the view callback.
 */
package com.gartevia.sdk.view.fragment.center.account.rebate.list

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFRebateInfo

interface CFMyRebateContract {

    interface Presenter : CFBaseContract.Presenter {

        fun getRebateList(page: Int, deliverStatus: Int)

        fun delDot(requestMsgDot: CFMsgDot, msgDot: CFMsgDot)
    }

    interface View : CFBaseContract.View {

        fun getRebateList(rebateList: java.util.ArrayList<CFRebateInfo>)
    }
}
