/*
 * A presenter for the def contract that adds nothing to CFBasePresenter.
 */
package com.gartevia.sdk.view.fragment.def

import com.gartevia.core.kit.base.CFBasePresenter

class CFDefPresenter(mView: CFDefContract.View) : CFBasePresenter<CFDefContract.View>(mView),
    CFDefContract.Presenter {
}
