/*
 * Contract for the verify step: the presenter requests and checks an SMS code, and the view hears
 * about each success separately.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.verify

import com.gartevia.core.kit.base.CFBaseContract

interface CFForgetPwdVerifyContract {
    interface Presenter : CFBaseContract.Presenter {

        fun getCode(phone: String)

        fun verifyCode(phone: String, code: String)
    }

    interface View : CFBaseContract.View {

        fun sendCodeSuccess()

        fun verifyCodeSuccess()
    }
}
