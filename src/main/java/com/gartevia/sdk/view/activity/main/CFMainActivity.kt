/*
 * Hosts the SDK's navigation graph and chooses its first screen from the "keyAction" intent extra:
 * login, payment or user center. initView finds the nav controller and inflates the graph without
 * attaching it. loadingData, autoLoginFailed and the fallback in updateUser attach it after
 * setting a start destination. For login with a stored token, the presenter's autoLogin answers
 * through autoLoginSuccess or autoLoginFailed, and success runs updateUser. updateUser routes to
 * real-name verification or password setup, or reports loginSuccess to Taraxacum and closes.
 */
package com.gartevia.sdk.view.activity.main

import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.Navigation
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.base.CFKitActivity
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFSdkPayInfo
import com.gartevia.sdk.pojo.CFUser
import com.google.gson.Gson

class CFMainActivity : CFKitActivity<CFMainPresenter>(),
    CFMainContract.View {

    private lateinit var navController:NavController
    private lateinit var navInflater:NavInflater
    /**
     * Inflated in initView and attached to navController only later, so the start destination can
     * still be changed before attaching. It must be inflated before loadingData runs, since every
     * branch dereferences it.
     */
    private var graph:NavGraph? = null


    override fun initView() {
        navController = Navigation.findNavController(this, getId("cfMainAcHostFragment"))
        navInflater = navController.navInflater
        graph = navInflater.inflate(getNavigationId("cf_sdk_nav_graph"))
    }

    override fun loadingData() {
        val extras = intent.extras
        if (extras != null) {
            // With no extras nothing is attached and the activity stays open; an unknown action
            // closes it immediately.
            when (extras.getString("keyAction")) {
                "actionLogin" -> {
                    val userToken = SdkRuntimeParams.storageEngine.getString(this,"gBoxUserToken")
                    // A blank stored token skips auto-login. Otherwise the graph stays unattached
                    // until the presenter reports back.
                    if (CFTextUtil.isNullOrBlank(userToken)) {
                        //未登录过，显示快速登录界面
                        graph!!.setStartDestination(getId("cfQuickLoginFragment"))
                        navController.graph = graph!!
                        return
                    }
                    mPresenter?.autoLogin(userToken)
                }
                "actionPay" -> {
                    val payInfo =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            extras.getParcelable<CFSdkPayInfo>("keyParamsInfo",CFSdkPayInfo::class.java)
                        } else {
                            extras.getParcelable<CFSdkPayInfo>("keyParamsInfo")
                        }
                    val bundle = Bundle()
                    bundle.putParcelable("keyParamsInfo",payInfo)
                    graph!!.setStartDestination(getId("cfPayCenterFragment"))
                    navController.setGraph(graph!!,bundle)
                }
                "actionUserCenter" -> {
                    graph!!.setStartDestination(getId("cfCenterContainerFragment"))
                    // The nested "keyParamsInfo" bundle is forwarded as start arguments, with an
                    // empty bundle when it is absent.
                    navController.setGraph(graph!!,extras.getBundle("keyParamsInfo") ?: Bundle())
                }
                else -> {
                    finish()
                }
            }
        }
    }

    override fun createPresenter(): CFMainPresenter {
        return CFMainPresenter(this)
    }

    override fun autoLoginSuccess(user: CFUser, data: String) {
        updateUser(user)
    }

    override fun autoLoginFailed(msg: String) {
        // Both stored tokens are blanked, so the next login action goes straight to quick login.
        // The game activity is used as the storage context, so it must already be set.
        SdkRuntimeParams.storageEngine.putString(SdkRuntimeParams.gameMainActivity!!,"uCenterUserToken","")
        SdkRuntimeParams.storageEngine.putString(SdkRuntimeParams.gameMainActivity!!,"gBoxUserToken","")
        Taraxacum.dispatchEvent("loginFailed",0,0,msg)
        //自动登录失败，显示快速登录界面
        graph!!.setStartDestination(getId("cfQuickLoginFragment"))
        navController.graph = graph!!
    }

    private fun navigation2Fragment(fragmentNameId: String, args: Bundle = Bundle()) {
        navController.navigate(getId(fragmentNameId),args)
    }

    fun updateUser(user: CFUser) {
        // Discount info and userIsLogin are set before routing, so they happen on every path,
        // including the catch fallback.
        mPresenter?.getDiscountInfo()
        SdkRuntimeParams.userIsLogin = true
        try {
            if (graph != null) {
                // identify 0 goes to real-name verification first, and otherwise a false flag goes
                // to password setup. Only when both checks pass is loginSuccess dispatched with
                // the user as JSON and the activity finished.
                if (user.identify == 0) {
                    //需要实名认证
                    navigation2Fragment("cfRealNameFragment")
                }else {
                    if (!user.flag) {
                        //需要重新设置密码
                        navigation2Fragment("cfSetLoginPwdFragment")
                    }else {
                        //获取弹窗广告
                        mPresenter?.getActivityPopupConfig()
                        val userS = Gson().toJson(user)
                        Taraxacum.dispatchEvent("loginSuccess",0,0,userS)
                        finish()
                    }
                }
            }
        }catch (e: Exception) {
            // When navigating throws, the same choice is made again by making the target the start
            // destination and attaching the graph.
            if (user.identify == 0) {
                //需要实名认证
                graph!!.setStartDestination(getId("cfRealNameFragment"))
                navController.graph = graph!!
            }else {
                if (!user.flag) {
                    //需要重新设置密码
                    graph!!.setStartDestination(getId("cfSetLoginPwdFragment"))
                    navController.graph = graph!!
                }
                else {
                    //获取弹窗广告
                    mPresenter?.getActivityPopupConfig()
                    finish()
                }
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // The nav controller handles Up first, and the activity's default runs only when
        // navigateUp returns false.
        return navController.navigateUp() || super.onSupportNavigateUp()
    }

    override fun getScreenOrientation(): Int {
        // Orientation follows the game's configuration.
        return SdkRuntimeParams.gameConfig.orientation
    }

    override fun setListener() {

    }

    override fun getLayoutIdByStringId(): String {
        return "activity_cf_main"
    }
}
