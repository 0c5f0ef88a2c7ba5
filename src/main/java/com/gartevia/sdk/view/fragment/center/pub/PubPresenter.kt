/*
 * Sends the pub screen's requests through the engine's service and request method and forwards
 * each successful result to the view. Every call uses a LoadingObserver built with this presenter
 * and overrides only onSuccess. The view is reached by a safe call, so results are dropped once it
 * is null.
 */
package com.gartevia.sdk.view.fragment.center.pub

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFPubArticleRes
import com.gartevia.sdk.pojo.CFPubRoleRes
import com.gartevia.sdk.pojo.request.PubArticleReq
import com.gartevia.sdk.pojo.request.PubBindRoleReq

class PubPresenter(mView: PubContract.View) : CFBasePresenter<PubContract.View>(mView),
    PubContract.Presenter {

    override fun getPubRoleList() {
        val observable = GBoxEngine.instance.service.getPubRoleList()
        GBoxEngine.instance.request(observable,
            object : LoadingObserver<CFPubRoleRes>(this) {
                override fun onSuccess(t: CFPubRoleRes) {
                    view?.getPubRoleList(t)
                }
            })
    }

    /**
     * The bind response body is typed Any? and ignored, and success only tells the view to reload
     * its roles.
     */
    override fun bindRole(serverId: Int) {
        val observable = GBoxEngine.instance.service.bindPubRole(
            PubBindRoleReq(
                serverId = serverId
            )
        )
        GBoxEngine.instance.request(observable,
            object : LoadingObserver<Any?>(this) {
                override fun onSuccess(t: Any?) {
                    view?.bindRoleSuccess()
                }
            })
    }

    override fun getPubPostList(type: Int, st: Int) {
        // type is sent as postType and st is passed unchanged, so the paging value the fragment
        // tracks reaches the server as is.
        val observable = GBoxEngine.instance.service.pubPostList(
            PubArticleReq(
                postType = type, st = st
            )
        )
        GBoxEngine.instance.request(observable,
            object : LoadingObserver<CFPubArticleRes>(this) {
                override fun onSuccess(t: CFPubArticleRes) {
                    view?.getPubPostList(t)
                }
            })
    }
}
