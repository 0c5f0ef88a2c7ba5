/*
 * Screen where the user types a new phone number and an SMS code. Tapping the code button asks the
 * presenter to send a code. On success the button turns grey and a countdown starts, and the
 * button turns green again when it ends. Tapping next only verifies the code. After a successful
 * check, the fragment binds the phone if the logged-in user has none, or otherwise changes it
 * using the "oldCode" argument. Either success then replaces this screen with the completion
 * screen. The lateinit views are set in initView and must exist before any listener or callback
 * uses them.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.set

import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.utils.CountDownUtil
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel

class CFBindPhoneSetFragment : CFKitFragment<CFBindPhoneSetPresenter>(), CFBindPhoneSetContract.View {

    private lateinit var nextBtn: AppCompatTextView

    private lateinit var getCodeButton: AppCompatTextView

    private lateinit var phoneEdit: AppCompatEditText

    private lateinit var codeEdit: AppCompatEditText

    private lateinit var navController: NavController

    private val shareViewModel: CFCenterViewModel by activityViewModels()

    /**
     * Runs when the countdown ends and restores the green colour that sendCodeSuccess replaced
     * with grey.
     */
    private val countDownFinish = object : CountDownUtil.CountDownFinishCallback {
        override fun onCountDownFinish() {
            getCodeButton.setTextColor(getColorId("cf_new_color_green_theme"))
        }
    }

    /**
     * Nullable so that onDestroy cancels it only if initView created it.
     */
    private var countDown: CountDownUtil<AppCompatTextView>? = null

    override fun getLayoutIdByStringId(): String = "fragment_cf_bind_phone_set"

    override fun initView() {

        nextBtn = findViewByStringId("cfBindPhoneSetFgNext")
        phoneEdit = findViewByStringId("cfBindPhoneSetFgInputNewPhone")
        codeEdit = findViewByStringId("cfBindPhoneSetFgInputCode")
        getCodeButton = findViewByStringId("cfBindPhoneSetFgGetCode")
        countDown = CountDownUtil(getCodeButton, callback = countDownFinish)




        val view = requireView()
        // Needs requireView, so it can only run once the view exists. Both success callbacks
        // navigate through this controller.
        navController = Navigation.findNavController(view)


    }

    override fun setListener() {
        getCodeButton.setOnClickListener {
            mPresenter?.getCode(getEditString(phoneEdit))
        }

        nextBtn.setOnClickListener {
            // Both fields are read again in verifyCodeSuccess, so any edits made after this tap
            // are what gets bound.
            mPresenter?.verifyCode(getEditString(phoneEdit), getEditString(codeEdit))
        }
    }

    override fun loadingData() {

    }

    override fun onResume() {
        super.onResume()
        // Sets the title each time the screen becomes visible, so the activity-scoped title shows
        // this screen again after the user returns from another one.
        val title = getString("cf_binding_phone")
        val model = shareViewModel.TitleModel(title, showReturn = true, showDetailedBtn = false)
        shareViewModel.accountUpdateTitle.value = model
    }

    override fun createPresenter(): CFBindPhoneSetPresenter {
        return CFBindPhoneSetPresenter(this)
    }

    override fun sendCodeSuccess() {
        showToast("验证码发送成功")
        getCodeButton.setTextColor(getColorId("cf_new_color_grey_ce"))
        // Starts only after the server confirms the send. A failed request leaves the button as it
        // was.
        countDown?.start()

    }

    override fun verifyCodeSuccess() {

        // A user without a phone binds a new one; otherwise the existing phone is changed
        val nullOrBlank = CFTextUtil.isNullOrBlank(SdkRuntimeParams.loginUser.phone)
        if (nullOrBlank) {
            mPresenter?.bindPhone(getEditString(phoneEdit), getEditString(codeEdit))
        } else {
            // If the "oldCode" argument is missing, no request is sent and no message is shown.
            arguments?.getString("oldCode")?.let {
                mPresenter?.changeBindPhone(getEditString(phoneEdit), getEditString(codeEdit), it)
            }
        }

    }

    override fun bindPhoneSuccess() {
        // Popping first puts the completion screen in place of this one, so pressing back from it
        // does not return here.
        navController.popBackStack()
        navController.navigate(getId("cfBindPhoneCompleteFragment"))
    }

    override fun changeBindPhoneSuccess() {
        navController.popBackStack()
        navController.navigate(getId("cfBindPhoneCompleteFragment"))
    }

    override fun onDestroy() {
        // Stops the countdown started in sendCodeSuccess when the fragment is destroyed.
        countDown?.cancel()
        super.onDestroy()
    }
}
