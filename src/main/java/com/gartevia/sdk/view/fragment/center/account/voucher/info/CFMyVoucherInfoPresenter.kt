/*
 * Binds the voucher detail view to the base presenter and adds no requests of its own.
 */
package com.gartevia.sdk.view.fragment.center.account.voucher.info

import com.gartevia.core.kit.base.CFBasePresenter

internal class CFMyVoucherInfoPresenter(mView: CFMyVoucherInfoContract.View) :
    CFBasePresenter<CFMyVoucherInfoContract.View>(mView), CFMyVoucherInfoContract.Presenter {


}
