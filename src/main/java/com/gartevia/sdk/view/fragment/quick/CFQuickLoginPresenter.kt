/*
 * Drives the quick-login screen by turning view requests into network calls and reporting the
 * results back through the view. Login runs as a chain: getFastToken gets a carrier token, the
 * view passes it to getLoginAuth, which trades it at the user centre for a user id and token, and
 * userInfo then trades that token for a GBox user. The session user in SdkRuntimeParams is written
 * at both stages. On success both tokens are saved before the view is told.
 */
package com.gartevia.sdk.view.fragment.quick

import android.app.Activity
import android.content.Context

import com.gartevia.core.kit.base.CFBasePresenter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.engine.GameCenterEngine
import com.gartevia.sdk.engine.UserCenterEngine
import com.gartevia.sdk.observer.LoadingObserver
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.UCenterUser
import com.gartevia.sdk.pojo.UCenterUserAsStr
import com.gartevia.sdk.pojo.LoginConfig
import com.gartevia.sdk.pojo.request.FastPhoneLoginReq
import com.gartevia.sdk.pojo.request.GBoxLoginReq
import com.gartevia.sdk.pojo.request.LoginConfigReq
import com.gartevia.sdk.utils.CFFastPhoneLoginUtils

import com.google.gson.Gson

import org.json.JSONObject

/**
 * Every callback reaches the screen through view?., so when the view property is null the result
 * is not delivered.
 */
class CFQuickLoginPresenter(mView: CFQuickLoginContract.View) :
    CFBasePresenter<CFQuickLoginContract.View>(mView), CFQuickLoginContract.Presenter {

    override fun getLoginConfig() {
        val loginConfigReq =
            GameCenterEngine.getInstance().service.getLoginConfig(
                LoginConfigReq()
            )
        GameCenterEngine.getInstance()
            .request(loginConfigReq, object : LoadingObserver<LoginConfig>(this) {
                override fun onSuccess(t: LoginConfig) {
                    view?.getLoginConfig(t)
                }

                // Runs the base observer's failure handling first, then tells the view; the login
                // observers below do not override onFailure, so their failures never reach these
                // view methods.
                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    view?.getLoginConfigFailed()
                }
            })
    }

    override fun getFastPhoneInfo(activity: Activity) {

    }

    override fun getFastToken(activity: Activity) {
        CFFastPhoneLoginUtils.getToken(
            activity,
            object : CFFastPhoneLoginUtils.ILoginTokenCallBack {
                override fun onSuccess(token: String, carrier: String) {
                    view?.getFastTokenSuccess(token, carrier)
                }

                override fun onFailure(loginTokenResultData: CFFastPhoneLoginUtils.RichResultData) {
                    // Builds a small JSON text of code and message for the view, for example code
                    // 5 gives {"code":5,"msg":...}; a null message is replaced by a fixed fallback
                    // text.
                    val error =
                        "{\"code\":${loginTokenResultData.code},\"msg\":\"${loginTokenResultData.msg ?: "未知错误信息"}\"}"
                    view?.getFastTokenFailed(error)
                }
            })
    }

    /**
     * The app's package name goes to the user centre with the carrier name and token that
     * getFastToken produced.
     */
    override fun getLoginAuth(context: Context, fastToken: String, carrier: String) {
        val packageName = context.packageName
        val fastPhoneLoginReq = FastPhoneLoginReq(
            pkg = packageName,
            carrier = carrier,
            token = fastToken
        )
        val fastPhoneLogin =
            UserCenterEngine.getInstance().service.fastPhoneLogin(
                fastPhoneLoginReq
            )
        UserCenterEngine.getInstance()
            .requestDoNotRetry(
                fastPhoneLogin,
                object : LoadingObserver<UCenterUserAsStr>(this) {
                    override fun onSuccess(t: UCenterUserAsStr) {
                        // toInt throws NumberFormatException if the returned userId is not a whole
                        // number within Int range. These writes change the current loginUser,
                        // which userInfo later replaces with a new object.
                        SdkRuntimeParams.loginUser.userId = t.userId.toInt()
                        SdkRuntimeParams.loginUser.token = t.token
                        val uCenterUser = UCenterUser(
                            SdkRuntimeParams.loginUser.token,
                            SdkRuntimeParams.loginUser.userId
                        )
                        // The UCenterUser is read back from the fields just written, so it carries
                        // exactly this response's id and token.
                        userInfo(uCenterUser)
                    }
                })
    }

    override fun userInfo(uCenterUser: UCenterUser) {
        val jsonObject = JSONObject()
        jsonObject.put("token", uCenterUser.token)
        val mData = jsonObject.toString()
        // The user-centre token is wrapped as JSON text, for example {"token":"abc"}, and sent to
        // GBox as channelParam.
        val loginReq = GBoxLoginReq(channelParam = mData)
        val gBoxLogin = GBoxEngine.getInstance().service.login(loginReq)
        GBoxEngine.getInstance()
            .requestDoNotRetry(gBoxLogin, object : LoadingObserver<Any>(this) {
                override fun onSuccess(t: Any) {
                    // Maps the untyped response onto CFUser by serialising it and parsing it
                    // again; the same JSON text is later passed to the view.
                    val gson = Gson()
                    val json = gson.toJson(t)
                    val user = gson.fromJson(json, CFUser::class.java)
                    // Sets the user-centre id and token on the parsed user, so the session user
                    // holds both the GBox token and the user-centre token.
                    user.userId = uCenterUser.userId
                    user.uToken = uCenterUser.token
                    SdkRuntimeParams.loginUser = user
                    // Both saves need gameMainActivity to be set. If it is null, the !! throws
                    // after loginUser has already been replaced and before the view hears of the
                    // login.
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
