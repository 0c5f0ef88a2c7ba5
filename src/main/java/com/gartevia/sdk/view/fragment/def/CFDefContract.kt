/*
 * An empty View and Presenter pair that adds nothing to the base contract.
 */
package com.gartevia.sdk.view.fragment.def

import com.gartevia.core.kit.base.CFBaseContract

interface CFDefContract {

    interface View : CFBaseContract.View {

    }

    interface Presenter : CFBaseContract.Presenter {
    }
}
