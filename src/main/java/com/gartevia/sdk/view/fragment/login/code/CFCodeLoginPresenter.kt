/*
 * Runs the two steps of SMS-code login for the code login view. getCode checks the phone number
 * and asks the user-center service to send a login code. login checks the phone number and code,
 * then calls the user-center phone login. On success, userInfo sends the returned token to the
 * GBox login and builds the final CFUser. That user replaces SdkRuntimeParams.loginUser, both
 * tokens are saved in storage, and the view is told the login succeeded. userInfo needs a
 * UCenterUser, so in this file it runs only after phoneLogin succeeds.
 */
package com.gartevia.sdk.view.fragment.login.code

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.constant.SmsType
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.UCenterUser
import com.gartevia.sdk.pojo.request.GBoxLoginReq
import com.gartevia.sdk.pojo.request.PhoneLoginReq
import com.google.gson.Gson
import org.json.JSONObject

class CFCodeLoginPresenter(mView: CFCodeLoginContract.View) :
    CFBasePresenter<CFCodeLoginContract.View>(mView),
    CFCodeLoginContract.Presenter {

    /**
     * 获取手机号验证码
     */
    override fun getCode(phone: String) {
        // An invalid number shows a message and returns before any request is made. Showing the
        // message needs SdkRuntimeParams.gameMainActivity to be set.
        if (!CFTextUtil.isChinesePhoneNumber(phone)) {
            view?.showMessage(
                CFResourceUtil.getString(
                    SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_enter_the_correct_phone_number"
                )
            )
            return
        }
        // The SMS channel comes from the game config and the type is fixed to LOGIN. This only
        // builds the request; the next statement sends it.
        val req = UserCenterEngine.getInstance().service.getCode(
            phone,
            SdkRuntimeParams.gameConfig.smsChannel,
            SmsType.LOGIN.type
        )
        // Only success is overridden here, and it tells the view the code was sent so it can
        // react.
        UserCenterEngine.getInstance()
            .request(req, object : LoadingObserver<String>(this@CFCodeLoginPresenter) {
                override fun onSuccess(t: String) {
                    //发送验证码成功
                    view?.sendCodeSuccess()
                }
            })
    }

    /**
     * 短信验证码登录
     */
    override fun login(phone: String, code: String) {
        if (!CFTextUtil.isChinesePhoneNumber(phone)) {
            view?.showMessage(
                CFResourceUtil.getString(
                    SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_enter_the_correct_phone_number"
                )
            )
            return
        }
        // The phone is checked first, so if both inputs are wrong only the phone message is shown.
        if (CFTextUtil.isNullOrBlank(code)) {
            view?.showMessage(
                CFResourceUtil.getString(
                    SdkRuntimeParams.gameMainActivity!!,
                    "cf_please_enter_code"
                )
            )
            return
        }
        val req = PhoneLoginReq(phone, code)
        val observable = UserCenterEngine.getInstance().service
            .phoneLogin(req)

        UserCenterEngine.getInstance().requestDoNotRetry(
            observable,
            object : LoadingObserver<UCenterUser>(this) {
                override fun onSuccess(t: UCenterUser) {
                    // The user-center id and token are written onto the current loginUser before
                    // the second login. The whole object is replaced later in userInfo.
                    SdkRuntimeParams.loginUser.apply {
                        this.userId = t.userId
                        this.token = t.token
                    }
                    userInfo(t)
                }

                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                }
            })
    }

    /**
     * 通过用户中心返回的token 登录后获取找投用户信息
     */
    fun userInfo(uCenterUser: UCenterUser) {
        // The user-center token is wrapped as a JSON string, such as {"token":"abc"}, and sent as
        // channelParam.
        val jsonObject = JSONObject()
        jsonObject.put("token", uCenterUser.token)
        val body = jsonObject.toString()
        val req = GBoxLoginReq(channelParam = body)
        val observable = GBoxEngine.getInstance().service.login(req)
        GBoxEngine.getInstance().requestDoNotRetry(observable,
            object : LoadingObserver<Any>(this) {
                override fun onSuccess(t: Any) {
                    // The untyped response is turned back into JSON and parsed as CFUser. The same
                    // JSON string is also passed to the view.
                    val gson = Gson()
                    val jsonObj = gson.toJson(t)
                    val user: CFUser = gson.fromJson(jsonObj, CFUser::class.java)
                    // The user-center id and token overwrite whatever the GBox response held for
                    // these fields.
                    user.userId = uCenterUser.userId
                    user.uToken = uCenterUser.token
                    SdkRuntimeParams.loginUser = user
                    // The GBox token (user.token) and the user-center token are saved under
                    // separate keys.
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
                    view?.loginSuccess(user, jsonObj)
                }

            })
    }
}
