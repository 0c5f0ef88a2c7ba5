/*
 * Last step of the flow: it shows the account passed on by the verify step and collects the new
 * password twice. It hands both entries, with the SMS code from its arguments, to the presenter.
 * On success it moves on to the complete screen, while the skip button pops the back stack of the
 * activity's main host instead.
 */
package com.gartevia.sdk.view.fragment.pwd.forget.reset

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.gartevia.sdk.base.CFKitFragment

class CFForgetPwdResetFragment : CFKitFragment<CFForgetPwdResetPresenter>(),
        CFForgetPwdResetContract.View {

    private lateinit var navController: NavController
    private lateinit var skipButton: AppCompatButton
    private lateinit var nextButton: AppCompatButton
    private lateinit var phone: AppCompatTextView
    private lateinit var newPwd: AppCompatEditText
    private lateinit var newPwdAgain: AppCompatEditText

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_forget_pwd_reset"
    }

    override fun initView() {
        navController = Navigation.findNavController(requireView())
        phone = findViewByStringId("cfForgetPwdResetFgAccount") as AppCompatTextView
        newPwd = findViewByStringId("cfForgetPwdResetFgNewPwd") as AppCompatEditText
        newPwdAgain = findViewByStringId("cfForgetPwdResetFgNewPwdAgain") as AppCompatEditText
        nextButton = findViewByStringId("cfForgetPwdResetFgOk") as AppCompatButton
        skipButton = findViewByStringId("cfForgetPwdResetFgJump") as AppCompatButton

    }

    override fun loadingData() {
        // The account arrives under keyParamsId from the verify step. If there are no arguments or
        // that key is missing, the label keeps its laid-out text.
        val pwdKey = arguments?.getString("keyParamsId") ?: return
        // The label's current text is the format pattern, so a layout text of "Account: %s"
        // becomes "Account: " followed by the account.
        phone.text = String.format(phone.text.toString(), pwdKey)
    }

    override fun setListener() {
        nextButton.setOnClickListener {
            // The verified code comes under keyParamsInfo, and if it is missing the click does
            // nothing.
            val code = arguments?.getString("keyParamsInfo") ?: return@setOnClickListener
            mPresenter?.resetPwdByTel(code, getEditString(newPwd), getEditString(newPwdAgain))
        }
        // Skipping leaves the forgotten-password screens with the password unchanged.
        skipButton.setOnClickListener {
            // This uses the controller of the activity's cfMainAcHostFragment host, not the
            // navController found from this fragment's view.
            Navigation.findNavController(requireActivity(), getId("cfMainAcHostFragment")).popBackStack()
        }
    }

    override fun createPresenter(): CFForgetPwdResetPresenter {
        return CFForgetPwdResetPresenter(this)
    }

    override fun onResetSuccess() {
        showMessage("操作成功")
        navController.navigate(getId("cfForgetPwdCompleteFragment"))
    }
}
