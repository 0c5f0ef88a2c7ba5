/*
 * Hosts the score container layout, which it names by a string, and creates its presenter; its
 * view setup, listener and data loading hooks do nothing.
 */
package com.gartevia.sdk.view.fragment.center.score.container

import com.gartevia.sdk.base.CFKitFragment

class CFScoreContainerFragment :
  CFKitFragment<CFScoreContainerPresenter>(), CFScoreContainerContract.View {

  override fun createPresenter(): CFScoreContainerPresenter = CFScoreContainerPresenter(this)

  override fun getLayoutIdByStringId(): String = "fragment_cf_score_container"

  override fun initView() {

  }

  override fun setListener() {

  }

  override fun loadingData() {

  }

}
