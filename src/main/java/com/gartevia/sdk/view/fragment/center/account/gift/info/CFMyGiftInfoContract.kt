/*
 * Empty View and Presenter contracts for the gift detail screen, extending the base contracts.
 */
package com.gartevia.sdk.view.fragment.center.account.gift.info

import com.gartevia.core.kit.base.CFBaseContract

interface CFMyGiftInfoContract {
    interface View : CFBaseContract.View {

    }

    interface Presenter : CFBaseContract.Presenter {

    }
}
