/*
 * Defines the voucher-list contract: the presenter fetches pages, claims a voucher for a list row
 * and clears the voucher red dot, and the view receives each page and each claim result with its
 * row position.
 */
package com.gartevia.sdk.view.fragment.center.welfare.voucher.list

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.pojo.ReceiveVoucher

interface CFWelfareVoucherContract {

    interface Presenter : CFBaseContract.Presenter {

        fun getVoucherList(page: Int)

        fun receiveVoucher(voucherId: String, position: Int)

        fun removeDot(requestMsgDot: CFMsgDot, msgDot: CFMsgDot)

    }

    interface View : CFBaseContract.View {

        fun getVoucherList(voucherList: ArrayList<CFVoucherInfo>)

        fun receiveVoucherSuccess(position: Int, receiveResponse: ReceiveVoucher)

    }

}
