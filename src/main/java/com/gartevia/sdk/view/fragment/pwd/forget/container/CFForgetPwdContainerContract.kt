/*
 * Declares the MVP contract for the forgot-password container screen, adding no methods.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.container

import com.gartevia.core.kit.base.CFBaseContract

interface CFForgetPwdContainerContract {
    interface View : CFBaseContract.View

    interface Presenter : CFBaseContract.Presenter
}
