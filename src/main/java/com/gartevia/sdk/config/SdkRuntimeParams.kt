/*
 * Holds process-wide mutable SDK state in one singleton: the game configuration, current role and
 * user, discount and last-payment results, lifecycle and login flags, a heartbeat job and a
 * service reference. The image loader and storage helper are built once, when the object is first
 * accessed.
 */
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

object SdkRuntimeParams {

    var gameMainActivity: Activity? = null

    /**
     * Starts as an empty config whose orientation is 7 and smsChannel is pelritec until replaced.
     */
    var gameConfig: CFGameConfig = CFGameConfig()

    var gameRoleParam: CFGameRoleParam = CFGameRoleParam()

    val imageEngine = CFImageLoader(GlideEngine())

    val storageEngine = StorageUtil(MMKVEngine.getInstance())

    var loginUser: CFUser = CFUser()

    var gameDiscountInfo: BoxDiscountInfoRes = BoxDiscountInfoRes()

    var lastPayRes: LastPayRes? = null

    var floatMenuIsShowing = false

    var sdkIsInit = false

    var userIsLogin = false //是否已经登录

    //游戏侧application的onCreate生命周期是否执行
    var applicationLifeOnCreateInit = false

    //游戏侧application的attachBaseContext是否执行
    var applicationLifeAttachBaseContext = false

    //客户端公网ip地址
    var clientIp: String = ""
    var heartbeatJob: Job? = null

    var loginConfig: LoginConfig = LoginConfig()

    /**
     * Made directly by the factory rather than through a ViewModelProvider, so no Activity owns it
     * and it lives as long as this object.
     */
    val globalViewModel = GlobalViewModelFactory().create(GlobalViewModel::class.java)

    /**
     * Stays null until something assigns it, so callers must handle the null case.
     */
    var cfService: ICFService? = null
}
