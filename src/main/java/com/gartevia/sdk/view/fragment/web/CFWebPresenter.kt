/*
 * Presenter for the web screen; adds nothing to its base class.
 */
package com.gartevia.sdk.view.fragment.web

import com.gartevia.core.kit.base.CFBasePresenter

class CFWebPresenter(mView: CFWebContract.View) :
    CFBasePresenter<CFWebContract.View>(mView), CFWebContract.Presenter
