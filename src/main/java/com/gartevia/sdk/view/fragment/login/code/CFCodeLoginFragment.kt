/*
 * A login screen that uses a phone number and a verification code. initView binds the widgets by
 * string id and builds the countdown on the get-code button, so it must run before loadingData and
 * setListener use those fields. Sending a code and logging in go through the presenter: a sent
 * code starts the countdown, and a successful login passes the user to the main activity. Login
 * stays blocked until the agreement checkbox is toggled on, and agreement links open a web
 * fragment.
 */
package com.gartevia.sdk.view.fragment.login.code

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.LoginConfig
import com.gartevia.sdk.utils.CountDownUtil
import com.gartevia.sdk.utils.UserAgreementClickUtils

class CFCodeLoginFragment : CFKitFragment<CFCodeLoginPresenter>(), CFCodeLoginContract.View {

    private lateinit var phoneInput: AppCompatEditText
    private lateinit var codeInput: AppCompatEditText
    private lateinit var getCode: AppCompatTextView
    private lateinit var enterGame: AppCompatTextView
    private lateinit var quickLogin: AppCompatTextView
    private lateinit var agreeBtn: AppCompatImageView
    private lateinit var agreement: AppCompatTextView
    /**
     * Starts false, flips on each tap of agreeBtn, and is checked before login is allowed.
     */
    private var isAgree = false
    /**
     * Bound to the get-code button; it is started after a code is sent and cancelled in onDestroy.
     */
    private var countDown: CountDownUtil<AppCompatTextView>? = null
    private var userAgreementClickUtils: UserAgreementClickUtils? = null

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_code_login"
    }

    override fun initView() {
        phoneInput = findViewByStringId("cfCodeLoginFgPhone") as AppCompatEditText
        codeInput = findViewByStringId("cfCodeLoginFgCode") as AppCompatEditText
        getCode = findViewByStringId("cfCodeLoginFgGetCode") as AppCompatTextView
        enterGame = findViewByStringId("cfCodeLoginFgEnterGame") as AppCompatTextView
        quickLogin = findViewByStringId("cfCodeLoginFgQuickLogin") as AppCompatTextView
        agreeBtn = findViewByStringId("cfCodeLoginFgCheckBox") as AppCompatImageView
        agreement = findViewByStringId("cfCodeLoginFgPrivate") as AppCompatTextView
        countDown = CountDownUtil(getCode)
    }

    override fun loadingData() {
        //判断LoginConfig是否支持一键登录
        quickLogin.visibility = if (LoginConfig.has(3, 9)) {
            if (LoginConfig.installApp(requireActivity().packageManager)) View.VISIBLE else View.INVISIBLE
        } else {
            View.INVISIBLE
        }
        userAgreementClickUtils = UserAgreementClickUtils(requireContext())
        userAgreementClickUtils!!.setAgreementSpan(agreement, object : UserAgreementClickUtils.AgreementClickListener{
            override fun onAgreementClick(url: String?) {
                val bundle = Bundle()
                // The tapped link url goes in keyParamsId and a fixed label goes in keyParamsInfo
                // for the web fragment.
                bundle.putString("keyParamsId", url)
                bundle.putString("keyParamsInfo", "同意")
                navigation2Fragment(fragmentNameId = "cfWebFragment", args = bundle)
            }
        })
    }

    override fun setListener() {
        agreeBtn.setOnClickListener {
            isAgree = !isAgree
            if (isAgree) {
                agreeBtn.setImageResource(getDrawableId("cf_new_check_box_check_icon"))
            } else {
                agreeBtn.setImageResource(getDrawableId("cf_new_check_box_uncheck_icon"))
            }
        }
        // Requesting a code does not depend on the agreement; only the login button checks it.
        getCode.setOnClickListener { mPresenter?.getCode(getEditString(phoneInput)) }
        enterGame.setOnClickListener {
            if (!isAgree){
                showToast("请阅读并同意隐私协议和用户协议")
                return@setOnClickListener
            }
            mPresenter?.login(getEditString(phoneInput), getEditString(codeInput))
        }
        quickLogin.setOnClickListener {
            // Popping this screen first puts quick login in its place rather than stacking it on
            // top.
            findNavController().popBackStack()
            navigation2Fragment(fragmentNameId = "cfQuickLoginFragment")
        }
    }

    override fun sendCodeSuccess() {
        showToastByStingId("cf_code_send_success")
        countDown?.start()
    }

    /**
     * The JSON data argument is not used here; only the user object is forwarded.
     */
    override fun loginSuccess(user: CFUser, data: String) {
        getMainActivity()?.updateUser(user)
    }

    override fun onDestroy() {
        super.onDestroy()
        countDown?.cancel()
    }

    override fun createPresenter(): CFCodeLoginPresenter {
        return CFCodeLoginPresenter(this)
    }
}
