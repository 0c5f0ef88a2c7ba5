/*
 * Singleton bridge between CFSdk and the game frame. init saves the activity and starts the SDK
 * with a shared event handler. The handler later sends each SDK event to the frame's init
 * callback, the user listener or the pay callback. Listener and callback are set by the user
 * manager and charger implementations and can be replaced at any time. Events that arrive while
 * one is null are dropped. The login-success branch reads mActivity, so init must have succeeded
 * in storing an activity first.
 */
package com.gartevia.game.def

import android.app.Activity

import com.gartevia.frame.FrameApiProxy
import com.gartevia.frame.config.FrameRuntimeParams
import com.gartevia.frame.inf.IFramePayCallback
import com.gartevia.game.inf.IFrameUserListener
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.config.CFGameConfig
import com.gartevia.sdk.constant.CFSdkEventStateCode
import com.gartevia.sdk.inf.ICFSdkEvent
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.weight.popup.CFPopupManager
import com.google.gson.Gson

import org.json.JSONObject

class GARTEVIAWrapper private constructor() {

    companion object {
        /**
         * Created once, on first access, and shared by every caller of getInstance.
         */
        private val lazyInstance: GARTEVIAWrapper by lazy {
            GARTEVIAWrapper()
        }

        @Synchronized
        fun getInstance() = lazyInstance
    }

    /**
     * Only assigned when init gets a non-null activity; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mActivity: Activity

    private var userListener: IFrameUserListener? = null

    private var payCallback: IFramePayCallback? = null

    /**
     * Every failure branch casts obj to String, so a non-string payload for those codes throws
     * ClassCastException inside the SDK callback.
     */
    private val eventCallback = object : ICFSdkEvent {
        override fun onEventCallback(code: CFSdkEventStateCode, obj: Any?) {
            when (code) {
                CFSdkEventStateCode.CODE_INIT_SUCCESS -> {
                    FrameApiProxy.instance.initComplete(true, "")
                }
                CFSdkEventStateCode.CODE_INIT_FAILED -> {
                    FrameApiProxy.instance.initComplete(false, obj as String)
                }
                CFSdkEventStateCode.CODE_LOGIN_SUCCESS -> {
                    // The success payload is JSON for a CFUser. Only token and appId are repacked
                    // into a new JSON object for the frame, while userName is shown in a popup
                    // first.
                    val user: CFUser = Gson().fromJson(obj as String, CFUser::class.java)
                    CFPopupManager.show(mActivity, user.userName)
                    val jsonObject = JSONObject()
                    jsonObject.put("token", user.token)
                    jsonObject.put("app_id", user.appId)
                    val loginSuccessString: String =
                        CFUser.getLoginSuccessString(jsonObject.toString())
                    userListener?.onLogin(true, loginSuccessString)
                }
                CFSdkEventStateCode.CODE_LOGIN_FAILED -> {
                    userListener?.onLogin(false, obj as String)
                }
                CFSdkEventStateCode.CODE_LOGOUT_SUCCESS -> {
                    userListener?.onLogout(true, "")
                }
                CFSdkEventStateCode.CODE_LOGOUT_FAILED -> {
                    userListener?.onLogout(false, obj as String)
                }
                CFSdkEventStateCode.CODE_PAY_SUCCESS -> {
                    payCallback?.onPay(true, "")
                }
                CFSdkEventStateCode.CODE_PAY_FAILED -> {
                    payCallback?.onPay(false, obj as String)
                }
                CFSdkEventStateCode.CODE_SCAN_PAY_COMPLETE -> {
                    payCallback?.scanPayComplete()
                }
                else -> return
            }
        }
    }

    fun init(activity: Activity?) {
        if (activity == null) {
            // Stops before mActivity is set, so the SDK is never initialized for this call.
            FrameApiProxy.instance.initComplete(false, "Activity can not be empty")
            return
        }
        mActivity = activity
        // 调用渠道的初始化初始化方法
        try {
            val mConfig: CFGameConfig = FrameRuntimeParams.platformConfig
            CFSdk.getInstance().initSdk(activity, mConfig, eventCallback)
        } catch (e: Exception) {
            e.printStackTrace()
            FrameApiProxy.instance.initComplete(false, e.message)
        }
    }

    fun setUserListener(userListener: IFrameUserListener?) {
        this.userListener = userListener
    }

    /**
     * Called by the charger on every pay request, so only the latest request's callback receives
     * pay events.
     */
    fun setPayCallback(payCallback: IFramePayCallback?) {
        this.payCallback = payCallback
    }

}
