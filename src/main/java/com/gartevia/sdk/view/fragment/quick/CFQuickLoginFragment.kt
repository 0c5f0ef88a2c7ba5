/*
 * Shows a quick-login screen whose buttons depend on a login config the presenter loads.
 * loadingData asks for the config, and getLoginConfig or getLoginConfigFailed stores it in
 * SdkRuntimeParams before drawLoginType sets visibilities and quickLoginType. A click on the quick
 * button then does one of two things. For type 9 it launches an external app through
 * requestDataLauncher, whose result fills the shared loginUser and calls presenter.userInfo. For
 * type 3 it requests a fast token, and getFastTokenSuccess hands that token to getLoginAuth.
 */
package com.gartevia.sdk.view.fragment.quick

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFDeepResult
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.LoginConfig
import com.gartevia.sdk.pojo.UCenterUser
import com.gartevia.sdk.utils.AppInteractiveUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CFQuickLoginFragment : CFKitFragment<CFQuickLoginPresenter>(), CFQuickLoginContract.View {
    private lateinit var quickLogin: AppCompatTextView
    private lateinit var otherLogin: AppCompatTextView
    private lateinit var prohibitLogin: AppCompatTextView
    /**
     * The initial value 1 matches neither click branch (9 or 3), so the quick button does nothing
     * until drawLoginType assigns a type.
     */
    private var quickLoginType = 1

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_quick_login"
    }

    /**
     * A missing code defaults to 1001. Code 1000 counts as success, 1004 as a user cancel, and
     * anything else shows the returned msg.
     */
    private val requestDataLauncher = AppInteractiveUtils.callback(this) {
        val code = it.getIntExtra("code", 1001)
        val msg = it.getStringExtra("msg") ?: ""
        val page = it.getStringExtra("page") ?: ""
        val result = CFDeepResult<UCenterUser?>(code, msg, page, null)
        it.extras?.apply {
            // When no data extra exists, the JSON is an empty string. Gson returns null for that,
            // so result.data stays null and a 1000 code stores nothing.
            val ucUserS = getString("data", "")
            val type = object : TypeToken<UCenterUser>() {}.type
            result.data = Gson().fromJson(ucUserS, type)
        }
        if (result.code == 1000) {
            // 登录成功
            result.data?.also { uCenterUser ->
                SdkRuntimeParams.loginUser.also { cfUser ->
                    cfUser.userId = uCenterUser.userId
                    cfUser.token = uCenterUser.token
                }
                mPresenter?.userInfo(uCenterUser)
            }
        } else if (result.code == 1004) {
            showMessage("登录取消")
        } else {
            showMessage(result.msg)
        }
    }

    override fun initView() {
        quickLogin = findViewByStringId("cfQuickLoginFgQuick") as AppCompatTextView
        otherLogin = findViewByStringId("cfQuickLoginFgOther") as AppCompatTextView
        prohibitLogin = findViewByStringId("cfQuickLoginFgProhibitLogin") as AppCompatTextView
    }

    override fun loadingData() {
        mPresenter?.getLoginConfig()
    }

    override fun setListener() {
        quickLogin.setOnClickListener {
            // Only types 9 and 3 act on a click; any other value is ignored.
            when (quickLoginType) {
                9 -> {
                    // app
                    val url = AppInteractiveUtils.interactiveIntent("/authLogin")
                    url.putExtra("appId",SdkRuntimeParams.gameConfig.appId)
                    url.putExtra("deviceId", CFDeviceUtil.getOpenUUid(requireContext()))
                    url.putExtra("deviceType", 1)
                    // A null resolveActivity means no installed activity handles the intent, so a
                    // message is shown instead of launching.
                    if (url.resolveActivity(requireActivity().packageManager) == null) {
                        showMessage("登录失败:未安装风游精App")
                    } else {
                        requestDataLauncher.launch(url)
                    }
                }
                3 -> {
                    // 本机
                    mPresenter?.getFastToken(requireActivity())
                }
            }
        }
        otherLogin.setOnClickListener {
            // Pops this screen first so the container fragment replaces it rather than stacking
            // above it.
            findNavController().popBackStack()
            navigation2Fragment(fragmentNameId = "cfLoginContainerFragment")
        }
    }

    override fun getLoginConfig(config: LoginConfig) {
        SdkRuntimeParams.loginConfig = config
        drawLoginType()
    }


    override fun getLoginConfigFailed() {
        // The fallback config holds only the value 4.
        SdkRuntimeParams.loginConfig = LoginConfig(mutableListOf(4))
        drawLoginType()
    }

    private fun drawLoginType() {
        // Type 1 disables login here: both login buttons are hidden and only the prohibit view
        // shows.
        if (LoginConfig.has(1)) {
            quickLogin.visibility = View.GONE
            otherLogin.visibility = View.GONE
            prohibitLogin.visibility = View.VISIBLE
        } else {
            quickLogin.visibility = View.VISIBLE
            otherLogin.visibility = View.VISIBLE
            prohibitLogin.visibility = View.GONE
            if (LoginConfig.has(3)) {
                // 本机号码一键登录
                quickLoginType = 3
                quickLogin.text = getString("cf_tel_phone_quick_login")
            }
            // This check runs after the type 3 check, so when both are present type 9 wins for
            // both quickLoginType and the button text.
            if (LoginConfig.has(9)) {
                // 如果安装了风游精，纳入一键登录
                quickLoginType = 9
                quickLogin.text = getString("cf_app_quick_login")
                // Without the app installed, the quick button is hidden and the screen navigates
                // away to the container fragment.
                if (!LoginConfig.installApp(requireActivity().packageManager)){
                    quickLogin.visibility = View.GONE
                    findNavController().popBackStack()
                    navigation2Fragment(fragmentNameId = "cfLoginContainerFragment")
                }
            }
            if (!LoginConfig.has(3, 9)) {
                quickLogin.visibility = View.GONE
            }
            val visibility =
                if (LoginConfig.has(5, 4)) {
                    View.VISIBLE
                } else {
                    // INVISIBLE keeps the button's layout space, unlike GONE.
                    View.INVISIBLE
                }
            otherLogin.visibility = visibility
        }
    }

    override fun createPresenter(): CFQuickLoginPresenter {
        return CFQuickLoginPresenter(this)
    }

    override fun getFastPhoneInfoSuccess() {
    }

    override fun getFastPhoneInfoFailed(errMsg: String) {
        showMessage(errMsg)
    }

    override fun getFastTokenSuccess(fastToken: String, carrier: String) {
        // Chains the second fast-login step: the token and carrier go straight to the presenter
        // for authorization.
        mPresenter?.getLoginAuth(requireContext(), fastToken, carrier)
    }

    override fun getFastTokenFailed(errMsg: String) {
        showMessage(errMsg)
    }

    override fun loginSuccess(cfUser: CFUser, data: String) {
        // getMainActivity may return null, in which case the user is not passed on.
        getMainActivity()?.updateUser(cfUser)
    }
}
