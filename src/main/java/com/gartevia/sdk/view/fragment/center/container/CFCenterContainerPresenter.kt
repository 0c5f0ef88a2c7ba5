/*
 * Fetches points info for the center container and passes the result to the view.
 */
package com.gartevia.sdk.view.fragment.center.container

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.core.network.BaseObserver
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.pojo.CFPointsInfo

class CFCenterContainerPresenter(mView: CFCenterContainerContract.View) :
    CFBasePresenter<CFCenterContainerContract.View>(mView), CFCenterContainerContract.Presenter {


    override fun pointsInfo() {
        // The request is built from the engine's service and run by the engine with an observer
        // that overrides only onSuccess, and the view is reached by a safe call, so nothing is
        // delivered once it is null.
        val observable = GBoxEngine.instance.service.getPointsInfo()
        GBoxEngine.instance.request(
            observable, object : BaseObserver<CFPointsInfo>() {
                override fun onSuccess(t: CFPointsInfo) {
                    view?.pointsInfo(t)
                }
            }
        )
    }
}
