/*
 * Sends a rebate request for rebateId and, on success, tells the view which list position it came
 * from. The response string itself is discarded.
 */
package com.gartevia.sdk.view.fragment.center.welfare.rebate.info

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.request.RequestRebateReq

class CFWelfareRebateInfoPresenter(mView:CFWelfareRebateInfoContract.View):
    CFBasePresenter<CFWelfareRebateInfoContract.View>(mView),CFWelfareRebateInfoContract.Presenter {

    override fun requestRebate(rebateId: String, position: Int) {
        val req = RequestRebateReq(rebateId = rebateId)

        val observable =
            GBoxEngine.instance.service.requestRebate(req)

        // Only onSuccess is overridden, so a failure brings no requestSuccess call and any error
        // handling is left to LoadingObserver.
        GBoxEngine.instance.request(observable,object : LoadingObserver<String?>(this){
            override fun onSuccess(t: String?) {
                view?.requestSuccess(position)
            }
        })

    }
}
