/*
 * Fetches the points details through the engine singleton's service. On success it passes the
 * result to the view when the view is not null. A failed request makes no view call here.
 */
package com.gartevia.sdk.view.fragment.center.score.detail

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFScoreDetailInfo
import com.gartevia.sdk.server.GBoxService

class CFScoreDetailPresenter(view: CFScoreDetailContract.View)
  : CFBasePresenter<CFScoreDetailContract.View>(view), CFScoreDetailContract.Presenter {

  override fun getScoreDetailList() {
    GBoxEngine.getInstance().request(
      GBoxEngine.getInstance().service.pointsDetails(),
      object : LoadingObserver<CFScoreDetailInfo>(this) {
        override fun onSuccess(t: CFScoreDetailInfo) {
          val detailInfo = t
          view?.getScoreDetailList(detailInfo)
        }
      }
    )
  }

}
