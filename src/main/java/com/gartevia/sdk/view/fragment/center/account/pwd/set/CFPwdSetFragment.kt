/*
 * Shows the logged-in account name and takes a new password twice, each field with its own
 * show/hide toggle, then passes the input to the presenter. The login user's flag picks the route.
 * When it is set, the verification code from the fragment arguments goes to resetPwd. Otherwise
 * the stored phone number goes to setPwd. The presenter calls resetPwdSuccess, which moves on to
 * the completion page. The lateinit views and the NavController bound in initView are used by the
 * click listeners and by the success callback, so they must be assigned before any click or
 * callback arrives.
 */
package com.gartevia.sdk.view.fragment.center.account.pwd.set

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import java.util.Locale

/**
 * 设置密码页
 */
class CFPwdSetFragment : CFKitFragment<CFPwdSetPresenter>(), CFPwdSetContract.View {

    /**
     * Shared with the host activity, so the title posted in onResume reaches the activity's
     * header.
     */
    private val shareViewModel by activityViewModels<CFCenterViewModel>()
    private lateinit var bindAccount: AppCompatTextView
    private lateinit var pwdInput: AppCompatEditText
    private lateinit var showPwd: AppCompatImageView
    private lateinit var againInput: AppCompatEditText
    private lateinit var showAgain: AppCompatImageView
    private lateinit var nextBtn: AppCompatButton
    /**
     * False means the first field is masked, so the first tap reveals the text.
     */
    private var seePwd = false
    private var seeAgain = false
    private lateinit var navController: NavController
    /**
     * Replaced in loadingData by the argument value, which is null when the key is absent. The
     * presenter rejects a null or blank code before sending anything.
     */
    private var code: String? = ""

    override fun initView() {
        bindAccount = findViewByStringId("cfResetPwdSetFgAccount")
        pwdInput = findViewByStringId("cfResetPwdSetFgInputPwd")
        showPwd = findViewByStringId("cfResetPwdSetFgShowNewPwd")
        againInput = findViewByStringId("cfResetPwdSetFgInputPwdAgain")
        showAgain = findViewByStringId("cfResetPwdSetFgShowAgainNewPwd")
        nextBtn = findViewByStringId("cfResetPwdSetFgNext")
        // requireView() throws if the fragment has no view yet, so this lookup depends on initView
        // running after the view is created.
        navController = Navigation.findNavController(requireView())
    }

    override fun loadingData() {
        val mText: String = getString("cf_account_format")
        val assembleAccount =
            java.lang.String.format(Locale.CHINA, mText, SdkRuntimeParams.loginUser.userName)
        bindAccount.text = assembleAccount
        code = arguments?.getString("keyParamsInfo")
    }

    override fun setListener() {
        showPwd.setOnClickListener {
            // The branch follows the current state and the flag flips afterwards. Starting from
            // false, a tap switches to plain text with the open-eye icon, and seePwd becomes true.
            // The next tap masks the field again.
            if (seePwd) {
                pwdInput.transformationMethod = PasswordTransformationMethod.getInstance()
                showPwd.setImageResource(getDrawableId("cf_eye_close_icon"))
            } else {
                pwdInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                showPwd.setImageResource(getDrawableId("cf_eye_open_icon"))
            }
            seePwd = !seePwd
        }
        showAgain.setOnClickListener {
            if (seeAgain) {
                againInput.transformationMethod = PasswordTransformationMethod.getInstance()
                showAgain.setImageResource(getDrawableId("cf_eye_close_icon"))
            } else {
                againInput.transformationMethod = HideReturnsTransformationMethod.getInstance()
                showAgain.setImageResource(getDrawableId("cf_eye_open_icon"))
            }
            seeAgain = !seeAgain
        }
        nextBtn.setOnClickListener {
            // The flag chooses the request. A set flag sends both passwords and the code to
            // resetPwd. Otherwise the stored phone number and both passwords go to setPwd. The
            // presenter does all validation.
            if (SdkRuntimeParams.loginUser.flag) {
                mPresenter?.resetPwd(
                    this@CFPwdSetFragment.getEditString(pwdInput),
                    this@CFPwdSetFragment.getEditString(againInput),
                    code
                )
            } else {
                mPresenter?.setPwd(
                    SdkRuntimeParams.loginUser.phone,
                    this@CFPwdSetFragment.getEditString(pwdInput),
                    this@CFPwdSetFragment.getEditString(againInput)
                )
            }
        }
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_reset_pwd_set"
    }

    override fun createPresenter(): CFPwdSetPresenter {
        return CFPwdSetPresenter(this)
    }

    override fun resetPwdSuccess() {
        // This page is popped before the completion page is pushed, so going back from the
        // completion page skips the finished form.
        navController.popBackStack()
        // The toast text depends on the same flag that chose the request in the button listener.
        if (SdkRuntimeParams.loginUser.flag) {
            showToast("设置成功")
        } else {
            showToast("重置成功")
        }
        navController.navigate(getId("cfPwdCompleteFragment"))
    }

    /**
     * The shared title is set again each time the page resumes. This restores this page's title
     * and return button after the user comes back from another page.
     */
    override fun onResume() {
        super.onResume()
        val mTitleModel = shareViewModel.TitleModel(
            title = getString("cf_set_pwd"),
            showReturn = true,
            showDetailedBtn = false
        )
        shareViewModel.accountUpdateTitle.value = mTitleModel
    }
}
