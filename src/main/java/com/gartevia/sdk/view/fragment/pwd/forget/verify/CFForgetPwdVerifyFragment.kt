/*
 * First step of the flow: it takes a phone number and asks the presenter to send an SMS code, then
 * to verify the code the user typed. A successful send starts a countdown on the get-code button.
 * A successful check passes the phone and code to the reset screen as navigation arguments.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.verify

import android.os.Bundle
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.utils.CountDownUtil

class CFForgetPwdVerifyFragment : CFKitFragment<CFForgetPwdVerifyPresenter>(),
        CFForgetPwdVerifyContract.View {

    private lateinit var navController: NavController
    private lateinit var phoneInput: AppCompatEditText
    private lateinit var codeInput: AppCompatEditText
    private lateinit var getCode: AppCompatButton
    private lateinit var next: AppCompatButton

    /**
     * It is bound to the get-code button in initView and started only after the server accepts a
     * send request.
     */
    private lateinit var countDown: CountDownUtil<AppCompatButton>

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_forget_pwd_verify"
    }

    override fun initView() {
        navController = Navigation.findNavController(requireView())
        phoneInput = findViewByStringId("cfForgetPwdVerifyFgPhone") as AppCompatEditText
        codeInput = findViewByStringId("cfForgetPwdVerifyFgPwd") as AppCompatEditText
        getCode = findViewByStringId("cfForgetPwdVerifyFgGetCode") as AppCompatButton
        countDown = CountDownUtil(getCode)
        next = findViewByStringId("cfForgetPwdVerifyFgNext") as AppCompatButton
    }

    override fun loadingData() {

    }

    override fun setListener() {
        getCode.setOnClickListener {
            mPresenter?.getCode(getEditString(phoneInput))
        }

        next.setOnClickListener {
            mPresenter?.verifyCode(getEditString(phoneInput), getEditString(codeInput))
        }
    }

    override fun createPresenter(): CFForgetPwdVerifyPresenter {
        return CFForgetPwdVerifyPresenter(this)
    }

    override fun sendCodeSuccess() {
        countDown.start()
    }

    override fun verifyCodeSuccess() {
        val bundle = Bundle()
        // Both values are read from the fields when the callback runs. The reset fragment expects
        // them under keyParamsId and keyParamsInfo.
        bundle.putString("keyParamsId", getEditString(phoneInput))
        bundle.putString("keyParamsInfo", getEditString(codeInput))
        navController.navigate(getId("cfForgetPwdResetFragment"), bundle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here ties the countdown's lifetime to the fragment's.
        countDown.cancel()
    }
}
