/*
 * Declares view and presenter contracts that add no members to the base contracts.
 */
package com.gartevia.sdk.view.fragment.center.account.pwd.complete

import com.gartevia.core.kit.base.CFBaseContract

internal interface CFPwdCompleteContract {
    interface View: CFBaseContract.View

    interface Presenter: CFBaseContract.Presenter
}
