/*
 * Fetches one page of the user's gifts: it builds a request for the page and runs the service call
 * through GBoxEngine with a LoadingObserver bound to this presenter. On success, the list goes to
 * the view through the nullable view reference, so nothing is delivered when view is null.
 */
package com.gartevia.sdk.view.fragment.center.account.gift.list

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFMyGiftList
import com.gartevia.sdk.pojo.request.MyGiftListReq

class CFMyGiftPresenter(mView: CFMyGiftContract.View) : CFBasePresenter<CFMyGiftContract.View>(mView), CFMyGiftContract.Presenter {
    override fun getGiftPack(page: Int) {
        val myGiftListReq = MyGiftListReq(page)
        val myGiftList = GBoxEngine.instance.service.getMyGiftList(myGiftListReq)
        GBoxEngine.instance.request(myGiftList,object : LoadingObserver<CFMyGiftList>(this){
            override fun onSuccess(t: CFMyGiftList) {
                view?.getGiftPack(t.userGiftList)
            }

        })
    }

}
