/*
 * Supplies the completion screen with a presenter that only passes its view to the base presenter.
 */
package com.gartevia.sdk.view.fragment.center.account.pwd.complete

import com.gartevia.core.kit.base.CFBasePresenter

internal class CFPwdCompletePresenter(mView: CFPwdCompleteContract.View): CFBasePresenter<CFPwdCompleteContract.View>(mView), CFPwdCompleteContract.Presenter {
}
