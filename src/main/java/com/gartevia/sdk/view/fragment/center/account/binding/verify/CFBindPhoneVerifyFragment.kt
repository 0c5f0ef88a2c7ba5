/*
 * Runs the code check that comes before a phone binding can be changed. The user asks for a code
 * for the logged-in phone. The presenter reports success through sendCodeSuccess, which greys the
 * send button and starts a countdown; when the countdown ends, the button's colour is restored.
 * The code the user enters is then checked, and verifyCodeSuccess replaces this screen with the
 * set-phone screen, passing the code along. initView must run before setListener and before any
 * callback, because both use the views and the countdown it assigns.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.verify

import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.utils.CountDownUtil
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel

class CFBindPhoneVerifyFragment : CFKitFragment<CFBindPhoneVerifyPresenter>(), CFBindPhoneVerifyContract.View {

    private val shareViewModel: CFCenterViewModel by activityViewModels()

    private lateinit var navController: NavController

    private lateinit var nextBtn: AppCompatTextView

    private lateinit var sendCodeButton: AppCompatTextView
    private lateinit var codeEdit: AppCompatEditText
    /**
     * Null until initView creates it, and cancelled in onDestroy.
     */
    private var countDown: CountDownUtil<AppCompatTextView>? = null

    override fun getLayoutIdByStringId() = "fragment_cf_bind_phone_verify"

    override fun loadingData() {

    }

    override fun initView() {
        nextBtn = findViewByStringId("cfBindPhoneVerifyFgNext")
        val phone = findViewByStringId<AppCompatTextView>("cfBindPhoneVerifyFgPhone")
        val phoneText = String.format(phone.text.toString(), SdkRuntimeParams.loginUser.phone)
        phone.text = phoneText
        codeEdit = findViewByStringId("cfBindPhoneVerifyFgInputCode")

        sendCodeButton = findViewByStringId("cfBindPhoneVerifyFgGetCode")

        // countDownFinish is a property set during construction, so it already exists when
        // initView runs here.
        countDown = CountDownUtil(sendCodeButton, callback = countDownFinish)
        navController = Navigation.findNavController(this.requireView())
    }

    override fun setListener() {
        sendCodeButton.setOnClickListener {
            // The code always goes to the logged-in user's stored phone, not to anything typed on
            // screen.
            mPresenter?.getCode(SdkRuntimeParams.loginUser.phone)
        }
        nextBtn.setOnClickListener {
            val phone = SdkRuntimeParams.loginUser.phone
            val code = getEditString(codeEdit)
            mPresenter?.verifyCode(phone, code)
        }
    }

    override fun onResume() {
        super.onResume()
        shareViewModel.accountUpdateTitle.value =
                shareViewModel.TitleModel(getString("cf_binding_phone"), showReturn = true, showDetailedBtn = false, showVersion = false)
    }

    override fun createPresenter(): CFBindPhoneVerifyPresenter {
        return CFBindPhoneVerifyPresenter(this)
    }

    override fun sendCodeSuccess() {
        showToast("验证码发送成功")
        sendCodeButton.setBackgroundResource(getDrawableId("cf_new_selector_grey_ce_31_bg"))
        countDown?.start()
    }

    override fun verifyCodeSuccess() {
        navController.popBackStack()
        val bundle = Bundle()
        // The code is read from the field again at this point, so the set-phone screen gets
        // whatever the field holds now, under the key oldCode.
        bundle.putString("oldCode", getEditString(codeEdit))
        navController.navigate(getId("cfBindPhoneSetFragment"), bundle)
    }

    // Restores the send-code button background once the countdown ends
    private val countDownFinish = object : CountDownUtil.CountDownFinishCallback {
        override fun onCountDownFinish() = sendCodeButton.setBackgroundResource(
                getDrawableId("cf_new_selector_green_theme_31_bg")
        )
    }

    override fun onDestroy() {
        // Stops the countdown started by sendCodeSuccess before the fragment is torn down.
        countDown?.cancel()
        super.onDestroy()
    }
}
