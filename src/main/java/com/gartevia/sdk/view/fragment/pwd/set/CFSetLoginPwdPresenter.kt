/*
 * Checks the two password entries, registers the phone password with the user center, then logs in
 * to the box service to get a fresh user. getUserInfo runs only after registration succeeds. It
 * replaces the shared SdkRuntimeParams.loginUser and the stored box token before it notifies the
 * view. Both requests go through a LoadingObserver bound to this presenter.
 */
package com.gartevia.sdk.view.fragment.pwd.set

import com.gartevia.core.common.utils.CFEncryptionUtil
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.request.GBoxLoginReq
import com.gartevia.sdk.pojo.request.PhoneRegReq
import com.google.gson.Gson
import org.json.JSONObject

class CFSetLoginPwdPresenter(mView: CFSetLoginPwdContract.View) : CFBasePresenter<CFSetLoginPwdContract.View>(
    mView
)
        , CFSetLoginPwdContract.Presenter {

    override fun  setPhonePwd( pwd: String,pwdAgain: String) {
    if (CFTextUtil.isNullOrBlank(pwd)||CFTextUtil.isNullOrBlank(pwdAgain)) {
        view?.showMessage(CFResourceUtil.getString(SdkRuntimeParams.gameMainActivity!!,"cf_please_enter_pwd"))
        }
    else if(pwd!=pwdAgain){
        view?.showMessage("两次密码不一致")
    }else {
        // Both entries are equal at this point, so hashing pwdAgain is the same as hashing pwd.
        // Only the MD5 digest is sent, together with the stored login user's phone.
        val regReq = PhoneRegReq(SdkRuntimeParams.loginUser.phone,CFEncryptionUtil.md5(pwdAgain))

        UserCenterEngine.instance.request(
            UserCenterEngine.instance.service.phoneReg(regReq),
            object : LoadingObserver<String>(this) {

                override fun onSuccess(t: String) {
                    getUserInfo()
                }
            }
        )

    }
    }

    internal fun getUserInfo() {
        val jsonObject = JSONObject()
        // Reuses the stored user-center token as the login credential, wrapped as a {"token": ...}
        // JSON string in channelParam.
        jsonObject.put("token", SdkRuntimeParams.storageEngine.getString(SdkRuntimeParams.gameMainActivity!!, "uCenterUserToken"))
        val req =
            GBoxLoginReq(
                channelParam = jsonObject.toString()
            )
        GBoxEngine.instance.request(
            GBoxEngine.instance.service.login(req),
            object : LoadingObserver<Any>(this) {

                override fun onSuccess(t: Any) {
                    val json = Gson()
                    // Converts the untyped response by serializing it back to JSON and parsing
                    // that as CFUser.
                    val user = json.fromJson(json.toJson(t), CFUser::class.java)
                    // uToken and uid come from the previous login user, not from the response.
                    user.uToken = SdkRuntimeParams.loginUser.uToken
                    user.uid = SdkRuntimeParams.loginUser.uid
                    SdkRuntimeParams.storageEngine.putString(SdkRuntimeParams.gameMainActivity!!, "gBoxUserToken", user.token)
                    SdkRuntimeParams.loginUser = user
                    view?.onSuccess(user)
                }

            }
        )


    }
}
