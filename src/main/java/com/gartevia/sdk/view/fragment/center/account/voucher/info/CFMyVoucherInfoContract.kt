/*
 * Pairs the voucher detail screen's view and presenter on the base contract, adding no methods.
 */
package com.gartevia.sdk.view.fragment.center.account.voucher.info

import com.gartevia.core.kit.base.CFBaseContract

internal interface CFMyVoucherInfoContract {

    interface View : CFBaseContract.View

    interface Presenter : CFBaseContract.Presenter
}
