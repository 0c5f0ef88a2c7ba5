/*
 * Sends the sign-in request through the engine's service and reports success back to the bound
 * view.
 */
package com.gartevia.sdk.view.fragment.center.score.sign

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver

class CFScoreSignPresenter(view: CFScoreSignContract.View): CFBasePresenter<CFScoreSignContract.View>(view), CFScoreSignContract.Presenter{

    override fun signIn() {
        GBoxEngine.getInstance().service.signIn().run {
            // The observer is tied to this presenter, and only onSuccess is overridden, so
            // failures trigger no view callback here.
            GBoxEngine.getInstance().request(this, object : LoadingObserver<Any>(this@CFScoreSignPresenter) {
                override fun onSuccess(t: Any) {
                    view?.signInSuccess()
                }
            })
        }
    }
}
