/*
 * Declares the code-verification screen's contract: the presenter sends a code for a phone and
 * checks it, and the view gets a success callback for each step.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.verify

import com.gartevia.core.kit.base.CFBaseContract

interface CFBindPhoneVerifyContract {
    interface View : CFBaseContract.View {
        fun sendCodeSuccess()
        fun verifyCodeSuccess()
    }

    interface Presenter : CFBaseContract.Presenter {
        fun getCode(phone: String)
        fun verifyCode(phone: String, code: String)
    }
}
