/*
 * Declares the rebate list screen's contract: the presenter loads rebate types and paged rebate
 * lists and clears a message dot, and the view receives the lists.
 */
package com.gartevia.sdk.view.fragment.center.welfare.rebate.list

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFRebateInfo
import com.gartevia.sdk.pojo.GiftRebateType
import java.util.ArrayList

interface CFWelfareRebateContract {

    interface View : CFBaseContract.View {
        fun getRebateList(rebateList: ArrayList<CFRebateInfo>)

        fun getRebateTypeList(rebateTypeList: List<GiftRebateType>)
    }

    interface Presenter :
        CFBaseContract.Presenter {

        fun getRebateList(page: Int, rebateType: Int)

        fun getRebateTypeList()

        /**
         * Takes two dots in the same way as the gift presenter's removeDot, which sends the first
         * in the delete request and publishes the second.
         */
        fun removeDot(
            requestMsgDot: CFMsgDot,
            msgDot: CFMsgDot,
        )
    }
}
