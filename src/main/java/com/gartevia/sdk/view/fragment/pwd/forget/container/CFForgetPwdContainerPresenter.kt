/*
 * Presenter for the container screen, adding no behaviour beyond the base presenter bound to the
 * view.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.container

import com.gartevia.core.kit.base.CFBasePresenter

class CFForgetPwdContainerPresenter(mView: CFForgetPwdContainerContract.View) :
        CFBasePresenter<CFForgetPwdContainerContract.View>(mView),
        CFForgetPwdContainerContract.Presenter
