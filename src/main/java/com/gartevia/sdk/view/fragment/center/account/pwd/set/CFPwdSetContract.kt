/*
 * Declares the view and presenter roles for the password-setting screen: two presenter requests
 * and one success callback to the view.
 */
package com.gartevia.sdk.view.fragment.center.account.pwd.set

import com.gartevia.core.kit.base.CFBaseContract

interface CFPwdSetContract {

    interface View : CFBaseContract.View {
        fun resetPwdSuccess();
    }

    interface Presenter : CFBaseContract.Presenter {
        fun resetPwd(newPwd: String, againPwd: String, code: String?)

        fun setPwd(phone: String, password: String, againPwd: String)
    }
}
