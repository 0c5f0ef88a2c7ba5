/*
 * Declares empty view and presenter roles that only extend the base contract's.
 */
package com.gartevia.sdk.view.fragment.center.account.rebate.info

import com.gartevia.core.kit.base.CFBaseContract

interface CFMyRebateInfoContract {


    interface View : CFBaseContract.View {

    }

    interface Presenter : CFBaseContract.Presenter {

    }
}
