/*
 * Pairs a presenter that requests a rebate by id with a view that is told, by list position, when
 * the request succeeded.
 */
package com.gartevia.sdk.view.fragment.center.welfare.rebate.info

import com.gartevia.core.kit.base.CFBaseContract

interface CFWelfareRebateInfoContract {

    interface View:
        CFBaseContract.View{
        fun requestSuccess(position: Int)
    }

    interface Presenter : CFBaseContract.Presenter{
        fun requestRebate(rebateId: String,position: Int)
    }
}
