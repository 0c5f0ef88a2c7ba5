/*
 * Checks the real-name form, sends the name and ID number to the user-centre service, then logs
 * into the game-box service again to get an updated user. The steps run in a fixed order:
 * getUserInfo starts only after identify succeeds, and only a successful login reaches the view
 * through onCheckSuccess. Both steps read and write shared state in SdkRuntimeParams and its
 * storage engine.
 */
package com.gartevia.sdk.view.fragment.authentication

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.request.GBoxLoginReq
import com.gartevia.sdk.pojo.request.IdentifyReq
import com.google.gson.Gson
import org.json.JSONObject

class CFRealNamePresenter(mView: CFRealNameContract.View) :
    CFBasePresenter<CFRealNameContract.View>(mView), CFRealNameContract.Presenter {

    override fun checkCard(name: String, number: String) {
        // Checks run in order, so if both fields are blank only the real-name prompt is shown.
        when {
            CFTextUtil.isNullOrBlank(name) -> {
                val message = CFResourceUtil.getString(
                    SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_input_real_name"
                )
                view?.showMessage(message)
            }
            CFTextUtil.isNullOrBlank(number) -> {
                val message = CFResourceUtil.getString(
                    SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_input_id_card"
                )
                view?.showMessage(message)
            }
            else -> {
                val req = IdentifyReq(name, number)
                val observable = UserCenterEngine.getInstance().service
                    .identify(req)
                UserCenterEngine.getInstance()
                    .request(observable, object : LoadingObserver<String>(this) {
                        override fun onSuccess(t: String) {
                            getUserInfo()
                        }
                    })
            }
        }
    }

    private fun getUserInfo() {
        // The stored uCenterUserToken is wrapped as a one-key JSON object under "token" and sent
        // as channelParam.
        val obj = JSONObject()
        obj.put(
            "token",
            SdkRuntimeParams.storageEngine
                .getString(SdkRuntimeParams.gameMainActivity!!, "uCenterUserToken")
        )
        val req = GBoxLoginReq(channelParam = obj.toString())
        val observable = GBoxEngine.getInstance().service
            .login(req)
        GBoxEngine.getInstance()
            .request(observable, object : LoadingObserver<Any>(this) {
                override fun onSuccess(t: Any) {
                    val gson = Gson()
                    val json = gson.toJson(t)
                    val user: CFUser = gson.fromJson(json, CFUser::class.java)
                    // uToken and uid are copied from the current loginUser before it is replaced,
                    // so the new user keeps them whatever the response held.
                    user.uToken = SdkRuntimeParams.loginUser.uToken
                    user.uid = SdkRuntimeParams.loginUser.uid
                    // The new game-box token is saved under gBoxUserToken, kept apart from the
                    // user-centre token read above.
                    SdkRuntimeParams.storageEngine.putString(SdkRuntimeParams.gameMainActivity!!, "gBoxUserToken", user.token)
                    SdkRuntimeParams.loginUser = user
                    view?.onCheckSuccess(user)
                }
            })
    }
}
