/*
 * Pairs an empty view and presenter contract for the score container screen.
 */
package com.gartevia.sdk.view.fragment.center.score.container

import com.gartevia.core.kit.base.CFBaseContract

interface CFScoreContainerContract {

  interface View : CFBaseContract.View {

  }

  interface Presenter : CFBaseContract.Presenter {

  }

}
