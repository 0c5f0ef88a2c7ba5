package com.gartevia.sdk.config

import android.app.Activity

import com.gartevia.core.common.image.CFImageLoader
import com.gartevia.core.common.image.engine.GlideEngine
import com.gartevia.core.common.storage.StorageUtil
import com.gartevia.core.common.storage.engine.MMKVEngine
import com.gartevia.sdk.inf.ICFService
import com.gartevia.sdk.model.GlobalViewModel
import com.gartevia.sdk.model.GlobalViewModelFactory
import com.gartevia.sdk.pojo.CFGameRoleParam
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.LoginConfig
import com.gartevia.sdk.pojo.request.BoxDiscountInfoRes
import com.gartevia.sdk.pojo.request.LastPayRes

import kotlinx.coroutines.Job

/**
 * Every field lives for the whole process, and each setter changes only its own field. Resetting
 * state, such as on logout, means calling each relevant setter.
 */
object SdkRuntimeParams {

    /**
     * Keeps a strong reference to the Activity until setGameMainActivity(null) is called.
     */
    private var gameMainActivity: Activity? = null
    fun getGameMainActivity(): Activity? {
        return gameMainActivity
    }
    fun setGameMainActivity(value: Activity?) {
        gameMainActivity = value
    }

    /**
     * Starts as an all-default config, so the getter never returns null, even before
     * setGameConfig.
     */
    private var gameConfig: CFGameConfig = CFGameConfig()
    fun getGameConfig(): CFGameConfig {
        return gameConfig
    }
    fun setGameConfig(value: CFGameConfig) {
        gameConfig = value
    }

    private var gameRoleParam: CFGameRoleParam = CFGameRoleParam()
    fun getGameRoleParam(): CFGameRoleParam {
        return gameRoleParam
    }
    fun setGameRoleParam(value: CFGameRoleParam) {
        gameRoleParam = value
    }

    /**
     * These three vals are built once, the first time anything touches this object.
     * MMKVEngine.getInstance() therefore runs then, so its setup must already be done.
     */
    val imageEngine = CFImageLoader(GlideEngine())

    val storageEngine = StorageUtil(MMKVEngine.getInstance())

    private var loginUser: CFUser = CFUser()
    fun getLoginUser() : CFUser {
       return loginUser
    }
    fun setLoginUser(value : CFUser){
        loginUser = value
    }

    private var gameDiscountInfo: BoxDiscountInfoRes = BoxDiscountInfoRes()
    fun getGameDiscountInfo() : BoxDiscountInfoRes {
        return gameDiscountInfo
    }
    fun setGameDiscountInfo(value : BoxDiscountInfoRes){
        gameDiscountInfo = value
    }

    /**
     * Unlike the other model fields, this defaults to null rather than an empty object, so null
     * means no last payment is known.
     */
    private var lastPayRes: LastPayRes? = null
    fun getLastPayRes() : LastPayRes ?{
        return lastPayRes
    }
    fun setLastPayRes(value : LastPayRes ?){
        lastPayRes = value
    }

    private var floatMenuIsShowing = false
    fun getFloatMenuIsShowing(): Boolean {
        return floatMenuIsShowing
    }
    fun setFloatMenuIsShowing(value : Boolean) {
        floatMenuIsShowing = value
    }

    private var sdkIsInit = false
    fun getSdkIsInit(): Boolean {
        return sdkIsInit
    }
    fun setSdkIsInit(value : Boolean) {
        sdkIsInit = value
    }

    private var userIsLogin = false //是否已经登录
    fun getUserIsLogin(): Boolean {
        return userIsLogin
    }
    fun setUserIsLogin(value : Boolean) {
        userIsLogin = value
    }

    //游戏侧application的onCreate生命周期是否执行
    private var applicationLifeOnCreateInit = false
    fun getApplicationLifeOnCreateInit(): Boolean {
        return applicationLifeOnCreateInit
    }
    fun setApplicationLifeOnCreateInit(value : Boolean) {
        applicationLifeOnCreateInit = value
    }

    //游戏侧application的attachBaseContext是否执行
    private var applicationLifeAttachBaseContext = false
    fun getApplicationLifeAttachBaseContext(): Boolean {
        return applicationLifeAttachBaseContext
    }
    fun setApplicationLifeAttachBaseContext(value : Boolean) {
        applicationLifeAttachBaseContext = value
    }

    //客户端公网ip地址
    private var clientIp: String = ""
    fun getClientIp() : String {
        return clientIp
    }
    fun setClientIp(value : String) {
        clientIp = value
    }
    /**
     * setHeartbeatJob only swaps the reference and does not cancel the Job it replaces. Cancel the
     * old one before setting a new one.
     */
    private var heartbeatJob: Job? = null
    fun getHeartbeatJob() : Job ?{
        return heartbeatJob
    }
    fun setHeartbeatJob(value : Job ?) {
         heartbeatJob = value
    }

    private var loginConfig: LoginConfig = LoginConfig()
    fun getLoginConfig(): LoginConfig {
        return loginConfig
    }
    fun setLoginConfig(value: LoginConfig) {
        loginConfig = value
    }

    val globalViewModel = GlobalViewModelFactory().create(GlobalViewModel::class.java)

    private var cfService: ICFService? = null
    fun getCfService(): ICFService? {
        return cfService
    }
    fun setCfService(value: ICFService?) {
        cfService = value
    }
}
