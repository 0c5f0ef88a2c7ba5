/*
 * Declares the pay-complete screen contract: the presenter runs the payment-result and VIP-level
 * queries, and the view receives their outcomes or a failure.
 */
package com.gartevia.sdk.view.fragment.pay.complete

import com.gartevia.core.kit.base.CFBaseContract

interface CFPayCompleteContract {

    interface View : CFBaseContract.View {

        fun queryUserFyVipLevel(level: Int)

        fun queryPayResult(success: Boolean)

        fun queryPayResultFailed()

    }

    interface Presenter : CFBaseContract.Presenter {

        fun queryUserFyVipLevel()

        fun queryPayResult(orderId: String)

    }

}
