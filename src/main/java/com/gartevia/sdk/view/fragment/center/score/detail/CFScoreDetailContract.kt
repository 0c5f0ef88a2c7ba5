/*
 * Defines the detail round trip: the presenter fetches, then hands the loaded points details to
 * the view callback.
 */
package com.gartevia.sdk.view.fragment.center.score.detail

import com.gartevia.core.kit.base.CFBaseContract
import com.gartevia.sdk.pojo.CFScoreDetailInfo

interface CFScoreDetailContract {

  interface View: CFBaseContract.View {

    fun getScoreDetailList(details: CFScoreDetailInfo)

  }

  interface Presenter: CFBaseContract.Presenter {

    fun getScoreDetailList()

  }

}
