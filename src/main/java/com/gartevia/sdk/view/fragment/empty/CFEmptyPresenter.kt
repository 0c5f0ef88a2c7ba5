/*
 * Performs token-based auto login. It puts the token on the current login user, then requests user
 * info. On success it converts the untyped response into a CFUser, which replaces
 * SdkRuntimeParams.loginUser before the view is notified.
 */
package com.gartevia.sdk.view.fragment.empty

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.request.GBoxUserInfoReq
import com.google.gson.Gson

class CFEmptyPresenter(mView: CFEmptyContract.View) : CFBasePresenter<CFEmptyContract.View>(mView),
    CFEmptyContract.Presenter {

    override fun autoLogin(userToken: String) {
        // The token is set before the request is built, so the current login user holds it while
        // the user info call runs.
        SdkRuntimeParams.loginUser.token = userToken
        GBoxEngine.getInstance().request(GBoxEngine.getInstance().service.userInfo(
            GBoxUserInfoReq()
        ), object : LoadingObserver<Any>(this) {
            override fun onSuccess(data: Any) {
                val gson = Gson()
                // The round trip through JSON turns the untyped response into a CFUser, and the
                // same JSON string is passed on to the view.
                val json = gson.toJson(data)
                val user = gson.fromJson(json, CFUser::class.java)
                user.uToken = SdkRuntimeParams.storageEngine.getString(
                    SdkRuntimeParams.gameMainActivity!!, "uCenterUserToken"
                )
                SdkRuntimeParams.loginUser = user
                view?.autoLoginSuccess(user, json)
            }

        })
    }
}
