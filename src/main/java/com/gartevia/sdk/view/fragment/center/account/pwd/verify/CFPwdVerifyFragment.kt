/*
 * Shows the logged-in user's bound phone and lets the user request an SMS code and then submit it
 * to start a password change. Clicks pass the phone from SdkRuntimeParams.loginUser and the
 * CHANGE_PWD SMS type to the presenter. The presenter answers through sendCodeSuccess or
 * verifyCodeSuccess. A successful send greys the code button and starts a countdown, and the
 * countdown's finish callback restores the green background. A successful verify moves to the
 * password-setting screen and passes the typed code along.
 */
package com.gartevia.sdk.view.fragment.center.account.pwd.verify

import android.os.Bundle

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.constant.SmsType
import com.gartevia.sdk.utils.CountDownUtil
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel

import java.util.Locale

/**
 * 重置密码-验证
 */
class CFPwdVerifyFragment : CFKitFragment<CFPwdVerifyPresenter>(), CFPwdVerifyContract.View {

    private lateinit var bindPhone:AppCompatTextView
    private lateinit var getCode:AppCompatTextView
    private lateinit var codeInput:AppCompatEditText
    private lateinit var nextBtn:AppCompatTextView
    private lateinit var navController: NavController
    /**
     * This is nullable because it is only built in initView, and onDestroy cancels it only if it
     * exists.
     */
    private var countDownUtil:CountDownUtil<AppCompatTextView>?=null
    private val shareViewModel:CFCenterViewModel by activityViewModels()

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_reset_pwd_verify"
    }

    override fun createPresenter(): CFPwdVerifyPresenter {
        return CFPwdVerifyPresenter(this)
    }

    override fun initView() {
        bindPhone = findViewByStringId("cfResetPwdVerifyFgBindingPhone")
        codeInput = findViewByStringId("cfResetPwdVerifyFgInputCode")
        getCode = findViewByStringId("cfResetPwdVerifyFgGetCode")
        nextBtn = findViewByStringId("cfResetPwdVerifyFgNext")
        navController = Navigation.findNavController(requireView())
        // This needs requireView, so it must run after the view exists; countDownFinish is already
        // set, because member initialisers run at construction.
        countDownUtil = CountDownUtil(getCode,callback = countDownFinish)
    }

    override fun loadingData() {
        bindPhone.text = String.format(Locale.CHINA, getString("cf_binding_phone_format"), SdkRuntimeParams.loginUser.phone)
    }

    override fun setListener() {
        //获取验证码
        getCode.setOnClickListener {
            mPresenter?.getCode(SdkRuntimeParams.loginUser.phone,SmsType.CHANGE_PWD.type)
        }
        //验证验证码
        nextBtn.setOnClickListener {
            mPresenter?.verifyCode(SdkRuntimeParams.loginUser.phone,SmsType.CHANGE_PWD.type,getEditString(codeInput))

        }
    }

    override fun sendCodeSuccess() {
        showToast("验证码发送成功")
        getCode.setBackgroundResource(getDrawableId("cf_new_selector_grey_ce_31_bg"))
        countDownUtil?.start()
    }

    override fun verifyCodeSuccess() {
        // Popping first removes this step, so pressing back from the set screen does not return
        // here.
        navController.popBackStack()
        val bundle = Bundle()
        // The code is read from the field again when the server replies, so it is whatever the
        // field holds at that moment.
        bundle.putString("keyParamsInfo",getEditString(codeInput))
        navController.navigate(getId("cfPwdSetFragment"),bundle)
    }

    private val countDownFinish = object :CountDownUtil.CountDownFinishCallback{
        override fun onCountDownFinish() {
            getCode.setBackgroundResource(getDrawableId("cf_new_selector_green_theme_31_bg"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The title is written on every resume so that the activity-shared title shows this
        // screen's heading again after returning from another screen.
        shareViewModel.accountUpdateTitle.value = shareViewModel.TitleModel(getString("cf_modify_pwd"), showReturn = true)
    }

    override fun onDestroy() {
        super.onDestroy()

        countDownUtil?.cancel()
    }
}
