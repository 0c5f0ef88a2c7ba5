/*
 * Presenter for the gift detail screen, adding nothing to the base presenter.
 */
package com.gartevia.sdk.view.fragment.center.account.gift.info

import com.gartevia.core.kit.base.CFBasePresenter

class CFMyGiftInfoPresenter(mView: CFMyGiftInfoContract.View) :
    CFBasePresenter<CFMyGiftInfoContract.View>(mView), CFMyGiftInfoContract.Presenter {
}
