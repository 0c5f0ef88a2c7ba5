/*
 * Declares the presenter and view pair for binding or changing a phone. The presenter sends,
 * checks and submits SMS codes, and the view gets one success callback for each step.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.set

import com.gartevia.core.kit.base.CFBaseContract

interface CFBindPhoneSetContract {
    interface Presenter : CFBaseContract.Presenter {
        fun getCode(phone: String)

        fun verifyCode(phone: String, code: String)

        fun bindPhone(phone: String, code: String)

        /**
         * Used when the user already has a phone. oldCode is the earlier code that the screen
         * receives as an argument.
         */
        fun changeBindPhone(phone: String, code: String, oldCode: String)
    }

    interface View : CFBaseContract.View {
        fun sendCodeSuccess()

        fun verifyCodeSuccess()

        fun bindPhoneSuccess()

        fun changeBindPhoneSuccess()
    }
}
