/*
 * A bare presenter bound to the recovery-choice view that adds nothing to its base.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.way

import com.gartevia.core.kit.base.CFBasePresenter

class CFForgetPwdWayPresenter(mView: CFForgetPwdWayContract.View) :
    CFBasePresenter<CFForgetPwdWayContract.View>(mView),
    CFForgetPwdWayContract.Presenter {
}
