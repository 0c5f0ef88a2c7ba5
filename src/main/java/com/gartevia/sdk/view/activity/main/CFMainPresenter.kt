/*
 * Presenter for the main activity that sends three requests through GBoxEngine and puts what comes
 * back into the shared SdkRuntimeParams state. autoLogin is the only call that talks back to the
 * view, reporting either success or failure. The discount and popup calls handle success only. The
 * discount result is just cached, and the popup result may open a dialog on the current game
 * activity.
 */
package com.gartevia.sdk.view.activity.main

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.core.network.BaseObserver
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFPopupConfig
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.request.BoxDiscountInfoReq
import com.gartevia.sdk.pojo.request.BoxDiscountInfoRes
import com.gartevia.sdk.pojo.request.GBoxUserInfoReq
import com.gartevia.sdk.weight.ActivityDialog
import com.google.gson.Gson

class CFMainPresenter(mView: CFMainContract.View) : CFBasePresenter<CFMainContract.View>(mView),
    CFMainContract.Presenter {

    override fun autoLogin(userToken: String) {
        SdkRuntimeParams.loginUser.token = userToken
        val observable = GBoxEngine.getInstance().service
            .userInfo(GBoxUserInfoReq())
        GBoxEngine.getInstance()
            .request(observable, object : LoadingObserver<Any>(this) {
                override fun onSuccess(t: Any) {
                    // The response is typed Any, so it is turned into JSON and parsed again to map
                    // it onto CFUser. The same JSON string is also passed to the view.
                    val gson = Gson()
                    val json = gson.toJson(t)
                    val user: CFUser = gson.fromJson(json, CFUser::class.java)
                    // uToken comes from local storage under uCenterUserToken, not from the
                    // response.
                    val uToken = SdkRuntimeParams.storageEngine.getString(SdkRuntimeParams.gameMainActivity!!, "uCenterUserToken")
                    user.uToken = uToken
                    SdkRuntimeParams.loginUser = user
                    view?.autoLoginSuccess(user, json)
                }

                override fun onFailure(code: Int, msg: String) {
                    // Keeps the base observer's failure handling before the view is told.
                    super.onFailure(code, msg)
                    view?.autoLoginFailed(msg)
                }
            })
    }

    override fun getDiscountInfo() {
        val observable = GBoxEngine.getInstance().service
            .getGameDiscountInfo(BoxDiscountInfoReq())
        GBoxEngine.getInstance().request(
            observable,
            object : BaseObserver<BoxDiscountInfoRes>() {
                override fun onSuccess(t: BoxDiscountInfoRes) {
                    // Nothing handles failure, so a failed call leaves any earlier
                    // gameDiscountInfo in place.
                    SdkRuntimeParams.gameDiscountInfo = t
                }
            }
        )
    }

    override fun getActivityPopupConfig() {
        val observable = GBoxEngine.getInstance().service.activityPopup()
        GBoxEngine.getInstance()
            .request(observable, object : BaseObserver<CFPopupConfig>() {
                override fun onSuccess(t: CFPopupConfig) {
                    // A dialog is shown only when isHit is true and a game activity is set.
                    // Otherwise the result is dropped.
                    if (t.isHit) {
                        SdkRuntimeParams.gameMainActivity?.let {
                            ActivityDialog(it, t).show()
                        }
                    }
                }
            })
    }

}
