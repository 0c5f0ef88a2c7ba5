/*
 * Acts as the game's facade for SDK init, login, logout, payment, float menu, customer service and
 * APK download. initSdk must run first: it requires that the CFLifeApplication hooks ran and that
 * a game main activity is set, stores the config, and sets SdkRuntimeParams.sdkIsInit, which login
 * checks. Login and pay start CFMainActivity with a keyAction extra rather than running inline.
 * Their results come back as Taraxacum topics, which onLanding forwards to the lifecycle event
 * callback. State is shared through the SdkRuntimeParams globals.
 */
package com.gartevia.sdk

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.gartevia.core.common.log.Logger
import com.gartevia.core.common.storage.FileStorageUtil
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.core.network.BaseObserver
import com.gartevia.core.network.download.DownloadCallback
import com.gartevia.core.network.download.DownloadManager
import com.gartevia.core.network.download.DownloadTask
import com.gartevia.core.notify.ILandingListener
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.config.CFGameConfig
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.constant.CFSdkEventStateCode
import com.gartevia.sdk.engine.GBoxEngine
import com.gartevia.sdk.engine.GameCenterEngine
import com.gartevia.sdk.impl.CFSdkLifecycleImpl
import com.gartevia.sdk.inf.ICFSdkEvent
import com.gartevia.sdk.inf.ICFSdkLifecycle
import com.gartevia.sdk.pojo.CFSdkPayInfo
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.request.VipReq
import com.gartevia.sdk.pojo.request.VipRes
import com.gartevia.sdk.utils.CFFastPhoneLoginUtils
import com.gartevia.sdk.utils.CFServiceQiYuImpl
import com.gartevia.sdk.view.activity.main.CFMainActivity
import com.gartevia.sdk.weight.menu.FloatMenuManager

class CFSdk private constructor() : ILandingListener {

    private val sdkLifecycle: CFSdkLifecycleImpl
    /**
     * 初始化SDK
     * callback 所有状态都会返回onEventCallback()
     */
    fun initSdk(activity: Activity, gameConfig: CFGameConfig, callback: ICFSdkEvent?) {
        // Exceptions from the runtime checks or config validation land in the catch, which reports
        // CODE_INIT_FAILED with the exception message appended after a colon.
        try {

            // 检查运行时环境参数
            checkRuntimeParams()

            // 填充游戏配置
            initConfig(gameConfig, callback)
            val applicationContext = activity.applicationContext
            CFFastPhoneLoginUtils.initSDK(applicationContext)
            val handler = Handler(Looper.getMainLooper())
            // Runs three seconds later on the main thread. Privacy consent is checked when the
            // task fires, so consent granted during the delay still triggers the pre-login.
            handler.postDelayed({
                if (CFFastPhoneLoginUtils.hasPrivacyConsent()) {
                    CFFastPhoneLoginUtils.openSendPreLogin(activity, 0)
                }
            }, 3000)

            // 初始化成功通知
            if (callback != null){
                // sdkIsInit becomes true only inside this branch, so after initSdk with a null
                // callback, login keeps showing the init-incomplete toast.
                SdkRuntimeParams.sdkIsInit = true
                callback.onEventCallback(
                    CFSdkEventStateCode.CODE_INIT_SUCCESS,
                    CFResourceUtil.getString(activity, "cf_init_success")
                )
            }

        } catch (e: Exception) {
            // $ 初始化失败
            SdkRuntimeParams.sdkIsInit = false
            if (callback != null){
                callback.onEventCallback(
                    CFSdkEventStateCode.CODE_INIT_FAILED, CFResourceUtil.getString(
                        activity,
                        "cf_init_error"
                    ) + ":" + e.message
                )
            }
        }
    }

    /**
     * 登录SDK
     */
    fun login(activity: Activity) {
        // $ 未初始化
        if (!SdkRuntimeParams.sdkIsInit) {
            CFToast.show(activity, CFResourceUtil.getString(activity, "cf_init_incomplete"))
            return
        }

        // 进入SDK界面
        val intent = Intent(activity, CFMainActivity::class.java)
        // The keyAction extra tells CFMainActivity which flow to open: "actionLogin" here,
        // "actionPay" in pay.
        val bundle = Bundle()
        bundle.putString("keyAction", "actionLogin")
        intent.putExtras(bundle)
        activity.startActivity(intent)
    }

    /**
     * 注销SDK，取消登录
     */
    fun logout(activity: Activity) {
        // $ 未登录
        if (!SdkRuntimeParams.userIsLogin) {
            CFToast.show(activity, CFResourceUtil.getString(activity, "cf_user_not_logged_in"))
            return
        }

        // The server logout is sent without retry, and both outcomes are ignored. Local logout
        // below runs immediately, without waiting for the request.
        GBoxEngine.getInstance().requestDoNotRetry(
            GBoxEngine.getInstance().service.logout(appId = SdkRuntimeParams.gameConfig.appId),
            object : BaseObserver<String>() {
                override fun onSuccess(t: String) {
                }

                override fun onFailure(code: Int, msg: String) {
                }
            })

        CFUser.logout()
        // The success event is sent with an empty message as soon as local user state is cleared.
        sdkLifecycle.eventCallback?.onEventCallback(CFSdkEventStateCode.CODE_LOGOUT_SUCCESS, "")

        CFServiceQiYuImpl.logoutQiYuUser()
    }

    /**
     * pay
     */
    fun pay(context: Context, payInfo: CFSdkPayInfo?) {
        // $ 缺少参数
        if (payInfo?.deliverUrl.isNullOrBlank()) {
            CFToast.show(context, CFResourceUtil.getString(context, "cf_pay_params_deletion"))
            return
        }

        // 进入SDK界面
        val intent = Intent(context, CFMainActivity::class.java)
        val bundle = Bundle()
        bundle.putString("keyAction", "actionPay")
        // putParcelable requires CFSdkPayInfo to be Parcelable; CFMainActivity reads it under
        // "keyParamsInfo".
        bundle.putParcelable("keyParamsInfo", payInfo)
        intent.putExtras(bundle)
        context.startActivity(intent)
    }

    /**
     * SDK浮动菜单
     */
    fun showFloatMenu(activity: Activity) {
        // $ 未登录
        if (!SdkRuntimeParams.userIsLogin) {
            CFToast.show(activity, CFResourceUtil.getString(activity, "cf_user_not_logged_in"))
            return
        }

        //已经显示了，再次调用无效
        if (SdkRuntimeParams.floatMenuIsShowing) {
            return
        }
        // A logged-in flag with a blank uid still shows no menu.
        if (CFTextUtil.isNullOrBlank(SdkRuntimeParams.loginUser.uid)) {
            return
        }
        FloatMenuManager.show(activity)
    }

    fun hideFloatMenu(activity: Activity) {
        //已显示时才收起
        if (SdkRuntimeParams.floatMenuIsShowing) {
            FloatMenuManager.hide(activity)
        }
    }

    fun openCustomerService(context: Context) {
        // open qiyu visitor dialog
        val iService = SdkRuntimeParams.cfService
        // When onCreate stored no service implementation, this method does nothing.
        if (iService != null) {
            // no login can call open qiyu visitor dialog
            if (SdkRuntimeParams.loginUser.uid.isBlank()) {
                iService.openVisitorService(context)
            } else { // open qiyu user dialog
                GameCenterEngine.getInstance().request(
                    GameCenterEngine.getInstance().service.getVipInfo(
                        VipReq()
                    ),
                    object : BaseObserver<VipRes>() {
                        override fun onSuccess(t: VipRes) {
                            iService.openService(context, t)
                        }
                    })
            }
        }
    }

    fun downloadFile(activity: Activity,url:String,downloadCallback: DownloadCallback?=null){
        if (CFTextUtil.isNullOrBlank(url)) {
            CFToast.show(activity, CFResourceUtil.getString(activity, "cf_download_url_is_empty"))
            return
        }

        // The same millisecond value is both the task id and the file name, for example 1234.apk,
        // so two calls in the same millisecond get the same path.
        val timeMillis = System.currentTimeMillis()
        val apkFile = FileStorageUtil.getFilesFile(activity, "${timeMillis}.apk")
        // Throws NullPointerException if FileStorageUtil returns no file.
        val savePath = apkFile!!.absolutePath
        val downTask = DownloadTask(timeMillis, url, savePath)
        // The callback goes to DownloadManager itself, not to the task, and is set before download
        // starts.
        DownloadManager.setDownloadCallback(downloadCallback)
        DownloadManager.download(downTask)
    }

    /**
     * 检查运行时环境参数
     */
    private fun checkRuntimeParams() {
        // check gameMainActivity
        if (SdkRuntimeParams.gameMainActivity == null) {
            // Checks run in this order, and the first failure throws: main activity, then
            // onCreate, then attachBaseContext. initSdk's catch turns the exception into
            // CODE_INIT_FAILED.
            throw NullPointerException("please set gameMainActivity in first time, call #GameParams.gameMainActivity")
        }

        // check lifecycle application attachBaseContext and onCreate
        if (!SdkRuntimeParams.applicationLifeOnCreateInit) {
            throw RuntimeException("no call CFLifeApplication.onCreate(application: Application)")
        }

        if (!SdkRuntimeParams.applicationLifeAttachBaseContext) {
            throw RuntimeException("no call CFLifeApplication.attachBaseContext(context: Context)")
        }

    }

    /**
     * 填充游戏配置
     */
    private fun initConfig(gameConfig: CFGameConfig, callback: ICFSdkEvent?) {
        // The callback is stored before validation, so it is kept even when the check below
        // throws.
        sdkLifecycle.callback = callback
        // check whether game config params is empty
        val checkCfgList = ArrayList<String?>()
        checkCfgList.add(gameConfig.gameId)
        checkCfgList.add(gameConfig.platform)
        checkCfgList.add(gameConfig.secretId)
        checkCfgList.add(gameConfig.secretKey)
        checkCfgList.add(gameConfig.adChannelId)
        checkCfgList.add(gameConfig.adChannelChildId)
        checkCfgList.add(gameConfig.appId)

        // $ all null or blank
        var isAllNullOrBlank = true
        // Validation fails only when all seven fields are null or blank. If, for example, only
        // gameId is set, the loop breaks on the first item and init continues.
        for (item in checkCfgList) {
            if (!CFTextUtil.isNullOrBlank(item)) {
                isAllNullOrBlank = false
                break
            }
        }
        if (isAllNullOrBlank) {
            throw Exception("game config params can't be empty")
        }

        // Debug logging and the stored config change only after validation passes; a failed init
        // leaves the previous gameConfig in place.
        Logger.setDebug(gameConfig.debug)
        SdkRuntimeParams.gameConfig = gameConfig
    }

    fun onLife(): ICFSdkLifecycle {
        return sdkLifecycle
    }


    /**
     * Maps each registered topic to its event code and forwards obj unchanged; other topics are
     * ignored.
     */
    override fun onLanding(topic: String, msgCode: Int, resultCode: Int, obj: Any?) {
        when(topic){
            "loginSuccess" ->{
                sdkLifecycle.eventCallback?.onEventCallback(CFSdkEventStateCode.CODE_LOGIN_SUCCESS,obj)
            }
            "loginFailed" ->{
                sdkLifecycle.eventCallback?.onEventCallback(CFSdkEventStateCode.CODE_LOGIN_FAILED,obj)
            }
            "paySuccess" ->{
                sdkLifecycle.eventCallback?.onEventCallback(CFSdkEventStateCode.CODE_PAY_SUCCESS,obj)
            }
            "payFailed" ->{
                sdkLifecycle.eventCallback?.onEventCallback(CFSdkEventStateCode.CODE_PAY_FAILED,obj)
            }
            "scanPayComplete" ->{
                sdkLifecycle.eventCallback?.onEventCallback(CFSdkEventStateCode.CODE_SCAN_PAY_COMPLETE,obj)
            }
        }
    }

    init {
        // Registration happens in the constructor, so the singleton receives Taraxacum events from
        // the first getInstance call onward.
        Taraxacum.registerLandingListener(
            this,
            arrayOf(
                "loginSuccess",
                "loginFailed",
                "paySuccess",
                "payFailed",
                "scanPayComplete",
            )
        )

        sdkLifecycle = CFSdkLifecycleImpl()
    }

    companion object {
        @Volatile
        @get:JvmName("getOrCreateInstance")
        private var instance: CFSdk? = null
            get() {
                // The getter creates the instance on first access, so the !! in getInstance cannot
                // fail; @Synchronized on getInstance keeps creation to a single instance.
                if (null == field) {
                    field = CFSdk()
                }

                return field
            }

        @Synchronized
        fun getInstance(): CFSdk {
            return instance!!
        }
    }
}
