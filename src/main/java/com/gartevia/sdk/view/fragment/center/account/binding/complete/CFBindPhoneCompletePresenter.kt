/*
 * Presenter for the bind-phone complete screen; it passes the view to CFBasePresenter and adds no
 * behavior.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.complete

import com.gartevia.core.kit.base.CFBasePresenter

class CFBindPhoneCompletePresenter(mView:CFBindPhoneCompleteContract.View): CFBasePresenter<CFBindPhoneCompleteContract.View>(mView),
    CFBindPhoneCompleteContract.Presenter {
}
