/*
 * Contract for the reset step: the presenter checks and submits the new password, and the view is
 * told only about success.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.reset

import com.gartevia.core.kit.base.CFBaseContract

interface CFForgetPwdResetContract {
    interface View : CFBaseContract.View {

        fun onResetSuccess()
    }

    interface Presenter : CFBaseContract.Presenter {
        fun resetPwdByTel(smsCode: String, newPassword: String, newPasswordAgain: String)
    }
}
