/*
 * Presenter with no members of its own; it only passes the view to CFBasePresenter.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.complete

import com.gartevia.core.kit.base.CFBasePresenter

class CFForgetPwdCompletePresenter(mView: CFForgetPwdCompleteContract.View) :
    CFBasePresenter<CFForgetPwdCompleteContract.View>(mView), CFForgetPwdCompleteContract.Presenter
