/*
 * Password login screen. It finds its widgets by string id and shows the quick-login entry only
 * when `LoginConfig` allows it. It makes the agreement text open a web fragment and toggles an
 * agree flag. Login is only allowed once that flag is set, and the raw phone and password text
 * goes to `CFPwdLoginPresenter`. Every lateinit widget is assigned in `initView`, so `loadingData`
 * and `setListener` must run after it. On success the main activity receives the new user.
 */
package com.gartevia.sdk.view.fragment.login.pwd

import android.os.Bundle
import android.view.View
import android.view.View.OnClickListener
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.findNavController
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFUser
import com.gartevia.sdk.pojo.LoginConfig
import com.gartevia.sdk.utils.UserAgreementClickUtils

/**
 * <pre>
 * CF账号SDK---账号密码登录Fragment
 *
</pre> *
 */
class CFPwdLoginFragment : CFKitFragment<CFPwdLoginPresenter>(), CFPwdLoginContract.View {

    /**
     * 手机号输入框
     */
    private lateinit var phoneInput: AppCompatEditText
    /**
     * 密码输入框
     */
    private lateinit var pwdInput: AppCompatEditText

    /**
     * These are assigned only in `initView`, and reading any of them earlier throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var enterGame: AppCompatTextView
    private lateinit var forgetPwd: AppCompatTextView
    private lateinit var quickLogin: AppCompatTextView
    private lateinit var agreeBtn: AppCompatImageView
    private lateinit var agreement: AppCompatTextView

    /**
     * 是否同意隐私协议
     */
    private var isAgree = false

    /**
     * 用户协议点击Span工具类
     */
    private var userAgreementClickUtils: UserAgreementClickUtils? = null

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_pwd_login"
    }

    override fun createPresenter(): CFPwdLoginPresenter {
        return CFPwdLoginPresenter(this)
    }

    override fun initView() {
        phoneInput = findViewByStringId("cfPwdLoginFgPhone")
        pwdInput = findViewByStringId("cfPwdLoginFgPwd")

        enterGame = findViewByStringId("cfPwdLoginFgEnterGame")
        forgetPwd = findViewByStringId("cfPwdLoginFgForgetPwd")
        quickLogin = findViewByStringId("cfPwdLoginFgQuickLogin")

        agreeBtn = findViewByStringId("cfPwdLoginFgCheckBox")
        agreement = findViewByStringId("cfPwdLoginFgPrivate")
    }

    override fun loadingData() {
        // 支持对应登录方式且已安装相应应用时展示快速登录入口
        val isShowQuick = LoginConfig.has(3, 9)
                &&  LoginConfig.installApp(requireActivity().packageManager)
        // `INVISIBLE` rather than `GONE` keeps the entry's layout space, so surrounding views do
        // not shift when it is hidden.
        quickLogin.visibility = if (isShowQuick) View.VISIBLE else View.INVISIBLE

        // 设置用户协议、隐私协议
        userAgreementClickUtils = UserAgreementClickUtils(requireContext())
        // The clicked url travels under "keyParamsId", next to a fixed "keyParamsInfo" string, to
        // the fragment registered as "cfWebFragment".
        userAgreementClickUtils?.setAgreementSpan(agreement, object : UserAgreementClickUtils.AgreementClickListener {
            override fun onAgreementClick(url: String?) {
                val bundle = Bundle()
                bundle.putString("keyParamsId", url)
                bundle.putString("keyParamsInfo", "同意")
                navigation2Fragment(fragmentNameId = "cfWebFragment", args = bundle)
            }
        })
    }

    override fun setListener() {
        agreeBtn.setOnClickListener(OnClickListener {
            // The flag starts false, so the first tap checks the box and the next unchecks it,
            // with the icon following the new state.
            isAgree = !isAgree
            if (isAgree) {
                agreeBtn.setImageResource(getDrawableId("cf_new_check_box_check_icon"))
            } else {
                agreeBtn.setImageResource(getDrawableId("cf_new_check_box_uncheck_icon"))
            }
        })
        forgetPwd.setOnClickListener(OnClickListener {
            showToast("请使用手机号验证码登录后到个人中心修改密码")
        })
        enterGame.setOnClickListener(OnClickListener {
            // Without agreement no request is made and only a toast is shown.
            if (!isAgree) {
                showToast("请阅读并同意隐私协议和用户协议")
                return@OnClickListener
            }
            // No validation happens here: the presenter checks phone and password format before
            // any network call.
            mPresenter?.login(getEditString(phoneInput), getEditString(pwdInput))
        })
        quickLogin.setOnClickListener(OnClickListener {
            // Popping first removes this screen, so quick login takes its place instead of
            // stacking on top of it.
            findNavController().popBackStack()
            navigation2Fragment(fragmentNameId = "cfQuickLoginFragment")
        })
    }

    override fun loginSuccess(user: CFUser, data: String) {
        // The raw JSON in `data` is not used here, and if `getMainActivity()` returns null the
        // update is skipped.
        getMainActivity()?.updateUser(user)
    }
}
