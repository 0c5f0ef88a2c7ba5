/*
 * Empty MVP view and presenter contracts for the bind-phone complete screen, adding no members.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.complete

import com.gartevia.core.kit.base.CFBaseContract

interface CFBindPhoneCompleteContract {
    interface View : CFBaseContract.View {

    }

    interface Presenter : CFBaseContract.Presenter {

    }
}
