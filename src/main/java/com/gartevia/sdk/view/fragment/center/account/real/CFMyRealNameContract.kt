/*
 * Declares the view and presenter roles for this screen. It adds nothing beyond the base contract.
 */
package com.gartevia.sdk.view.fragment.center.account.real

import com.gartevia.core.kit.base.CFBaseContract

interface CFMyRealNameContract {

    interface View : CFBaseContract.View {

    }

    interface Presenter : CFBaseContract.Presenter {

    }
}
