/*
 * Empty View and Presenter interfaces that add nothing to CFBaseContract.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.complete

import com.gartevia.core.kit.base.CFBaseContract

interface CFForgetPwdCompleteContract {
    interface View : CFBaseContract.View {
    }

    interface Presenter : CFBaseContract.Presenter {

    }
}
