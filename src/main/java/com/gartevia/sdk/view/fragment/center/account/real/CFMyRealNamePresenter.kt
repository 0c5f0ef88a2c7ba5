/*
 * Holds no logic of its own and only binds the view to the base presenter.
 */
package com.gartevia.sdk.view.fragment.center.account.real

import com.gartevia.core.kit.base.CFBasePresenter

class CFMyRealNamePresenter(mView: CFMyRealNameContract.View) :
    CFBasePresenter<CFMyRealNameContract.View>(mView), CFMyRealNameContract.Presenter {

}
