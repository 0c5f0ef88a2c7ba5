/*
 * Wraps the one-key phone-number login SDK: it reads a key from the manifest metadata to
 * initialize the SDK, pre-fetches the number, then opens a styled authorization dialog and returns
 * a token and carrier name through callbacks. Two shared flags drive the flow.
 * privacyConsentGranted is set by the init listener, and preLogin is set by pre-fetch results.
 * getToken re-runs initSDK while the first flag is false, and pre-fetches while the second is
 * false, before calling requestToken. Every SDK failure is turned into RichResultData by
 * parseResult before it reaches a caller.
 */
package com.gartevia.sdk.utils

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.weight.CFToast
import com.shlogin.sdk.OneKeyLoginManager
import com.shlogin.sdk.listener.GetPhoneInfoListener
import com.shlogin.sdk.listener.InitListener
import com.shlogin.sdk.listener.OneKeyLoginListener
import com.shlogin.sdk.listener.OpenLoginAuthListener
import com.shlogin.sdk.tool.LoginUIConfig
import org.json.JSONObject

/**
 * 无感登录工具类
 */
object CFFastPhoneLoginUtils {
    private const val TAG = "CFFastPhoneLogin"
    /**
     * Success code for both listeners of openLoginAuth.
     */
    private const val SUCCESS_CODE = 1000
    /**
     * Success code for both the init listener and the getPhoneInfo listener.
     */
    private const val PRE_LOGIN_SUCCESS_CODE = 1022

    /**
     * True after the last pre-fetch succeeded, letting getToken go straight to requestToken; any
     * pre-fetch failure clears it.
     */
    private var preLogin = false

    /**
     * Set true only in the init listener on PRE_LOGIN_SUCCESS_CODE and never reset here; it is
     * volatile so that write is seen by readers on other threads.
     */
    @Volatile
    private var privacyConsentGranted = false

    fun hasPrivacyConsent(): Boolean = privacyConsentGranted

    /**
     * checkState is only forwarded to setDebug.
     */
    fun initSDK(context: Context, checkState: Boolean = false) {
        // Once granted, later calls do nothing, so the SDK is not initialized twice.
        if (privacyConsentGranted) return

        val app = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        // A missing metaData bundle or a missing entry both fall back to "default", which the next
        // check rejects.
        val key = app.metaData?.getString("cxPhoneKey", "default") ?: "default"
        // Only the text after the first character is passed on as the key, so a one-character
        // value would leave nothing to pass.
        if (key == "default" || key.length <= 1) {
            CFToast.show(context, "cxPhoneKey is default")
            Log.w(TAG, "cxPhoneKey is not configured")
            return
        }

        OneKeyLoginManager.getInstance().setDebug(checkState)
        OneKeyLoginManager.getInstance().init(context.applicationContext, key.substring(1),
            object : InitListener {
                override fun getInitStatus(code: Int, result: String) {
                    if (code == PRE_LOGIN_SUCCESS_CODE) privacyConsentGranted = true
                    Log.d(TAG, "getInitStatus: $code $result")
                }
            })
    }


    /**
     * Warms the pre-fetch ahead of getToken; with type 1 a failure is shown as a toast (default
     * text when msg is null), and any other type fails silently.
     */
    fun openSendPreLogin(activity: Activity, type: Int) {
        sendPreLogin(object : IPreLoginCallBack {
            override fun onSuccess() {
                preLogin = true
            }

            override fun onFailure(result: RichResultData) {
                preLogin = false
                if (type == 1) {
                    CFToast.show(activity.applicationContext, result.msg ?: "预取号失败")
                }
            }
        })


    }
    /**
     * 发起预取号
     */
    private fun sendPreLogin(preLoginCallBack: IPreLoginCallBack) {
        OneKeyLoginManager.getInstance().getPhoneInfo(object : GetPhoneInfoListener {
            override fun getPhoneInfoStatus(code: Int, result: String) {
                Log.d(TAG, "getPhoneInfoStatus: $code $result")

                // Only 1022 counts as success; every other code is parsed by parseResult into the
                // failure callback.
                if (code == PRE_LOGIN_SUCCESS_CODE) {
                    preLoginCallBack.onSuccess()
                } else {
                    preLoginCallBack.onFailure(parseResult(code, result))
                }
            }
        })
    }

    /**
     * 调起登录界面，获取token和运营商类型
     *
     */
    fun getToken(activity: Activity, tokenCallBack: ILoginTokenCallBack) {
        if (!privacyConsentGranted) {
            // The flag is read again right after initSDK returns, and if it is still false the
            // caller gets code -1 without any login attempt.
            initSDK(activity.applicationContext)
            if (!privacyConsentGranted) {
                tokenCallBack.onFailure(RichResultData(-1, "无感登录初始化失败"))
                return
            }
        }
        if (preLogin) {
            requestToken(activity, tokenCallBack)
        } else {

            // A fresh pre-fetch success caches preLogin and continues to the token request;
            // failure clears the cache and forwards the parsed error.
            sendPreLogin(object : IPreLoginCallBack {
                override fun onSuccess() {
                    preLogin = true
                    requestToken(activity, tokenCallBack)
                }

                override fun onFailure(result: RichResultData) {
                    preLogin = false
                    tokenCallBack.onFailure(result)
                }
            })
        }
    }

    private fun requestToken(activity: Activity, tokenCallBack: ILoginTokenCallBack) {
        // The theme is set before openLoginAuth so the dialog opened next uses this layout.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(createLayout(activity))
        OneKeyLoginManager.getInstance()
            .openLoginAuth(true, object : OpenLoginAuthListener {
                override fun getOpenLoginAuthStatus(code: Int, result: String) {
                    Log.d(TAG, "getOpenLoginAuthStatus: $code $result")

                    // Success here is silent because the token arrives through the second
                    // listener; only a failure to open the page is reported.
                    if (code != SUCCESS_CODE) tokenCallBack.onFailure(parseResult(code, result))
                }
            }, object : OneKeyLoginListener {
                override fun getOneKeyLoginStatus(code: Int, result: String) {
                    if (code == SUCCESS_CODE) {
                        // A result that is not JSON is logged and treated as a blank token.
                        val token = try {
                            JSONObject(result).optString("token")
                        } catch (e: Exception) {
                            Log.e(TAG, "Unable to parse login token", e)
                            ""
                        }
                        // A success code without a token still fails; e.g. code 1000 with result
                        // "{}" gives RichResultData(1000, "{}").
                        if (token.isBlank()) {
                            tokenCallBack.onFailure(parseResult(code, result))
                        } else {
                            // The carrier is read at the moment the token is delivered.
                            tokenCallBack.onSuccess(token, getCarrier(activity))
                        }
                    } else {
                        Log.w(TAG, "getOneKeyLoginStatus: $code $result")
                        tokenCallBack.onFailure(parseResult(code, result))
                    }
                }
            })
    }

    /**
     * 一键登录界面
     */
    private fun createLayout(activity: Activity): LoginUIConfig {
        // Builds the dialog-style authorization page; sizes and offsets are in dp and every image
        // is looked up by resource name through drawable.
        val builder = LoginUIConfig.Builder()
        builder.setAuthBGImgPath(drawable(activity, "cx_background_img")) //设置授权页背景图
        builder.setDialogTheme(
            true,
            316,
            360,
            0,
            0,
            false
        ) // 设置授权页弹窗主题居中显示，宽高单位为dp
        builder.setDialogDimAmount(0.45f) // 设置授权页弹窗windows层透明度
        builder.setFitsSystemWindows(false) //设置是否适配系统窗口
        builder.setBackPressedAvailable(true) //设置授权页物理返回键可用
        builder.setAuthNavTransparent(true) //设置授权页导航栏透明
        builder.setNavColor(Color.TRANSPARENT) //设置授权页导航栏背景色
        builder.setNavText("") //设置授权页顶部标题
        builder.setNavReturnImgPath(drawable(activity, "cx_back_img")) //设置返回按钮图片
        builder.setNavReturnBtnWidth(13) //设置返回按钮宽度
        builder.setNavReturnBtnHeight(22) //设置返回按钮高度
        builder.setNavReturnBtnOffsetX(16) //设置返回按钮横向偏移 单位 dp
        builder.setNavReturnBtnOffsetY(13) //设置返回按钮距屏幕顶部偏移距离 单位dp
        builder.setLogoImgPath(drawable(activity, "cx_phone_img")) // 设置logo图片
        builder.setLogoWidth(45) // 设置logo宽度，单位：dp
        builder.setLogoHeight(45) // 设置logo高度，单位：dp
        builder.setLogoOffsetY(35) // 设置logo纵向偏移，单位：dp
        builder.setNumberColor(-0xB9B9BA) // 设置手机显示号码字体颜色
        builder.setNumberSize(25) // 设置手机显示号码大小
        builder.setNumFieldOffsetY(96) // 设置手机号码纵向偏移，单位：dp
        builder.setLogBtnImgPath(drawable(activity, "cf_new_selector_green_theme_31_bg")) // 设置登录按钮样式
        // The button label is resolved by resource name at run time, so the string resource must
        // exist in the app.
        builder.setLogBtnText(activity.getString(CFResourceUtil.getStringId(activity, "cf_tel_phone_quick_login"))) // 设置登录按钮文字
        builder.setLogBtnTextSize(19) // 设置登录按钮文字大小
        builder.setLogBtnTextBold(false) // 设置登录按钮是否加粗
        builder.setLogBtnWidth(265) // 设置登录按钮宽度，单位：dp
        builder.setLogBtnHeight(52) // 设置登录按钮高度，单位：dp
        builder.setLogBtnTextColor(-0x1) // 设置登录按钮字体颜色
        builder.setLogBtnOffsetY(144) // 设置登录按钮纵向偏移，单位：dp


        builder.setSloganHidden(true) //设置隐藏slogan
        // The agreement box starts unchecked, so the user must tick it before logging in.
        builder.setPrivacyState(false) //设置协议框默认不选中
        builder.setPrivacyCustomToastText("请勾选同意服务条款") //设置未勾选协议时的提示文本
        //设置应用隐私协议标题、协议URL
        builder.setAppPrivacyOne(
            "用户协议",
            "http://www.policy.example/yhxx/threeTlpolicy.html"
        )
        builder.setAppPrivacyTwo(
            "隐私政策",
            "http://www.policy.example/yhxx/tlpolicy.html"
        )
        builder.setPrivacyText(
            "已阅读并同意",
            "、",
            "和",
            "",
            "并授权当前应用获取本机号码"
        ) //自定义协议前后文本字段
        builder.setPrivacySmhHidden(false)
        builder.setPrivacyOffsetGravityLeft(true) //协议文本相对授权页居左设置
        builder.setPrivacyOffsetBottomY(18) // 设置隐私条款相对于屏幕下边缘y偏移
        builder.setPrivacyWidth(265) // 设置隐私条款宽度，单位：dp
        builder.setPrivacyOffsetX(25)
        builder.setPrivacyTextSize(10) //设置协议名称字体大小

        // 设置应用隐私协议颜色, 格式为： 协议文本颜色、协议名称颜色
        builder.setAppPrivacyColor(-0x99999A, -0xff7a30)
        builder.setCheckBoxWH(19, 19) // 设置协议框宽高
        builder.setUncheckedImgPath(
            drawable(
                activity,
                "cf_new_check_box_uncheck_icon"
            )
        ) // 未选中按钮背景资源（图片、颜色）
        builder.setCheckedImgPath(
            drawable(
                activity,
                "cf_new_check_box_check_icon"
            )
        ) // 选中按钮背景资源（图片、颜色）
        builder.setPrivacyActivityEnabled(true)
        return builder.build()
    }

    /**
     * Resolves the drawable id by name through CFResourceUtil, then loads it from the activity's
     * resources.
     */
    private fun drawable(activity: Activity, name: String): Drawable {
        return activity.resources.getDrawable(
            CFResourceUtil.getDrawableId(activity, name)
        )
    }

    /**
     * Maps the SDK's operator code to a display name; any other value yields "default".
     */
    private fun getCarrier(activity: Activity): String = when (OneKeyLoginManager.getInstance().getOperatorType(activity.applicationContext)) {
            "CMCC" -> "中国移动"
            "CUCC" -> "中国联通"
            "CTCC" -> "中国电信"
            else -> "default"
        }

    /**
     * A JSON result overrides code and msg when those fields exist; e.g. (1011,
     * {"code":1031,"msg":"x"}) gives (1031, "x"), while non-JSON (1023, "timeout") keeps (1023,
     * "timeout") and a blank result becomes "未知错误".
     */
    private fun parseResult(code: Int, result: String): RichResultData {
        return try {
            val json = JSONObject(result)
            RichResultData(json.optInt("code", code), json.optString("msg", result))
        } catch (e: Exception) {
            RichResultData(code, result.ifBlank { "未知错误" })
        }
    }

    /**
     * onSuccess receives a non-blank token plus the carrier name from getCarrier.
     */
    interface ILoginTokenCallBack {
        fun onSuccess(token: String, carrier: String)
        fun onFailure(loginTokenResultData: RichResultData)
    }

    /**
     * Used inside this object by both openSendPreLogin and getToken to learn the pre-fetch
     * outcome.
     */
    interface IPreLoginCallBack {
        fun onSuccess()
        fun onFailure(result: RichResultData)
    }

    data class RichResultData(var code: Int, var msg: String?)

}
