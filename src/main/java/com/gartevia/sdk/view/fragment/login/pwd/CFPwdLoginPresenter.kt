/*
 * Runs password login as two chained requests. It first checks the phone and password format, then
 * logs in to the user center with the MD5 of the password. It then logs in to GBox with the token
 * that step returned. Each step writes into the shared `SdkRuntimeParams.loginUser`, and the
 * second also persists both tokens. `SdkRuntimeParams.gameMainActivity` must be non-null, or the
 * `!!` reads throw.
 */
package com.gartevia.sdk.view.fragment.login.pwd

import com.gartevia.core.common.utils.CFEncryptionUtil
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.UCenterUser
import com.gartevia.sdk.pojo.request.GBoxLoginReq
import com.gartevia.sdk.pojo.request.PhonePwdLoginReq
import com.google.gson.Gson
import org.json.JSONObject

/**
 * <pre>
 * CF账号SDK---账号密码登录Presenter
 *
</pre> *
 */
class CFPwdLoginPresenter(mView: CFPwdLoginContract.View) : CFBasePresenter<CFPwdLoginContract.View>(mView), CFPwdLoginContract.Presenter {

    /**
     * Phone is checked before password, so only the first failing rule reaches the view.
     */
    override fun login(phone: String, pwd: String) {
        // 手机号格式验证
        if (CFTextUtil.isChinesePhoneNumber(phone).not()) {
            val message = CFResourceUtil.getString(SdkRuntimeParams.gameMainActivity!!, "cf_please_enter_the_correct_phone_number")
            view?.showMessage(message)
            return
        }
        // 密码6-20位
        if (!CFTextUtil.isLegalPassword(pwd)) {
            val message = CFResourceUtil.getString(SdkRuntimeParams.gameMainActivity!!, "cf_please_enter_6_in_20_pwd")
            view?.showMessage(message)
            return
        }
        // 进行登录操作
        val observable = UserCenterEngine.getInstance().service
            .phonePwdLogin(PhonePwdLoginReq(phone, CFEncryptionUtil.md5(pwd)))
        // userId and token are stored on the existing login user before the GBox call. They stay
        // set even if that second step fails.
        UserCenterEngine.getInstance().requestDoNotRetry(observable, object : LoadingObserver<UCenterUser>(this) {
            override fun onSuccess(t: UCenterUser) {
                SdkRuntimeParams.loginUser.userId = t.userId
                SdkRuntimeParams.loginUser.token = t.token
                userInfo(t)
            }
        })
    }
    /**
     * 获取用户信息
     */
    private fun userInfo(uCenterUser: UCenterUser) {
        // channelParam is sent as a JSON string of the form {"token":"<user-center token>"}.
        val jsonObject = JSONObject()
        jsonObject.put("token", uCenterUser.token)
        val observable = GBoxEngine.getInstance().service.login(GBoxLoginReq(channelParam = jsonObject.toString()))
        GBoxEngine.getInstance().requestDoNotRetry(observable, object : LoadingObserver<Any>(this) {
            override fun onSuccess(t: Any) {
                // The response comes as an untyped object, so it is written back to JSON and
                // parsed as `CFUser`. The same JSON string is later handed to the view.
                val gson = Gson()
                val json = gson.toJson(t)
                val user = gson.fromJson<CFUser>(json, CFUser::class.java)
                // The userId from the user-center result overrides whatever the GBox response
                // held.
                user.userId = uCenterUser.userId
                // Assigning a new object drops the partial user written in `login`, so `uToken`
                // must be set after this line.
                SdkRuntimeParams.loginUser = user
                SdkRuntimeParams.loginUser.uToken = uCenterUser.token
                // The GBox token and the user-center token are saved under separate keys so each
                // can be read back on its own.
                SdkRuntimeParams.storageEngine.putString(
                    SdkRuntimeParams.gameMainActivity!!, "gBoxUserToken",
                    user.token
                )
                SdkRuntimeParams.storageEngine.putString(
                    SdkRuntimeParams.gameMainActivity!!, "uCenterUserToken",
                    uCenterUser.token
                )
                // `view` may already be gone, in which case the stored state stays but no screen
                // is updated.
                view?.loginSuccess(user, json)
            }
        })
    }
}
