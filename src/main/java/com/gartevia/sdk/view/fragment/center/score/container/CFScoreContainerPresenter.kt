/*
 * Presenter bound to the container view; it adds nothing to the base presenter.
 */
package com.gartevia.sdk.view.fragment.center.score.container

import com.gartevia.core.kit.base.CFBasePresenter

class CFScoreContainerPresenter(view: CFScoreContainerContract.View)
  : CFBasePresenter<CFScoreContainerContract.View>(view), CFScoreContainerContract.Presenter {

}
