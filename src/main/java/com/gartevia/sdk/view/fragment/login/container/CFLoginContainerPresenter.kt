/*
 * Presenter with no logic of its own; all behaviour comes from CFBasePresenter.
 */
package com.gartevia.sdk.view.fragment.login.container

import com.gartevia.core.kit.base.CFBasePresenter

class CFLoginContainerPresenter(mView: CFLoginContainerContract.View) :
    CFBasePresenter<CFLoginContainerContract.View>(mView),
    CFLoginContainerContract.Presenter {
}
