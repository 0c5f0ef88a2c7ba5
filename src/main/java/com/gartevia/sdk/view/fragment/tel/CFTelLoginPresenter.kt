/*
 * Presents telephone login for its view. userInfo sends the user-centre token to GBox wrapped as
 * JSON. It turns the untyped reply into a CFUser carrying the user-centre id and token, makes that
 * the session user, and saves both tokens. It then passes the user and its JSON text to the view.
 */
package com.gartevia.sdk.view.fragment.tel

import android.content.Context

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.UCenterUser
import com.gartevia.sdk.pojo.request.GBoxLoginReq

import com.google.gson.Gson

import org.json.JSONObject

class CFTelLoginPresenter(mView: CFTelLoginContract.View) : CFBasePresenter<CFTelLoginContract.View>(mView),
    CFTelLoginContract.Presenter {

    override fun getLoginAuth(context: Context) {

    }

    /**
     * The steps match the quick-login presenter's userInfo: GBox receives {"token":...} as
     * channelParam, and the reply is mapped onto CFUser by serialising it and parsing it again.
     */
    private fun userInfo(uCenterUser: UCenterUser) {
        val jsonObject = JSONObject()
        jsonObject.put("token", uCenterUser.token)
        val mData = jsonObject.toString()
        val loginReq = GBoxLoginReq(channelParam = mData)
        val gBoxLogin =
            GBoxEngine.getInstance().service.login(loginReq)
        GBoxEngine.getInstance()
            .requestDoNotRetry(gBoxLogin, object : LoadingObserver<Any>(this) {
                override fun onSuccess(t: Any) {
                    val gson = Gson()
                    val json = gson.toJson(t)
                    val user = gson.fromJson(json, CFUser::class.java)
                    user.userId = uCenterUser.userId
                    user.uToken = uCenterUser.token
                    // loginUser is replaced before the saves. If gameMainActivity is null, the !!
                    // throws, so the view is not notified but the session user has already
                    // changed.
                    SdkRuntimeParams.loginUser = user
                    SdkRuntimeParams.storageEngine.putString(
                        SdkRuntimeParams.gameMainActivity!!,
                        "gBoxUserToken",
                        user.token
                    )
                    SdkRuntimeParams.storageEngine.putString(
                        SdkRuntimeParams.gameMainActivity!!,
                        "uCenterUserToken",
                        uCenterUser.token
                    )
                    view?.loginSuccess(user, json)
                }

            })
    }
}
