/*
 * Declares the empty view and presenter contracts for the password-recovery choice screen.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.way

import com.gartevia.core.kit.base.CFBaseContract

interface CFForgetPwdWayContract {
    interface View : CFBaseContract.View
    interface Presenter : CFBaseContract.Presenter
}
