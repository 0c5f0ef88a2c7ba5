/*
 * Declares empty MVP view and presenter roles for the bound-phone display screen.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.show

import com.gartevia.core.kit.base.CFBaseContract

interface CFBindPhoneShowContract {
    interface View : CFBaseContract.View {

    }

    interface Presenter : CFBaseContract.Presenter {

    }
}
