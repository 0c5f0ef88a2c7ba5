/*
 * Shows a completion message whose text depends on the logged-in user's flag, and sets the shared
 * center title on each resume. The presenter does no work; the main action happens on destroy,
 * where the fragment logs the user out through the SDK with the game's main activity. It then
 * finishes the hosting activity if that activity is not already finishing. A flag limits this
 * logout and finish to one run per fragment instance.
 */
package com.gartevia.sdk.view.fragment.center.account.pwd.complete

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel

internal class CFPwdCompleteFragment: CFKitFragment<CFPwdCompletePresenter>(), CFPwdCompleteContract.View {

    private lateinit var content : AppCompatTextView
    private val shareViewModel : CFCenterViewModel by activityViewModels()

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_reset_pwd_complete"
    }

    override fun initView() {
        content = findViewByStringId("cfResetPwdCompleteFgContent")
    }

    override fun loadingData() {
        content.text = if(SdkRuntimeParams.loginUser.flag) "密码已设置" else "密码已修改"
    }

    override fun setListener() {

    }

    override fun onResume() {
        super.onResume()
        shareViewModel.accountUpdateTitle.value = shareViewModel.TitleModel(getString("cf_modify_pwd"), showReturn = true, showDetailedBtn = false, showVersion = false)
    }

    private var notExeDestroy = true

    override fun onDestroy() {
        super.onDestroy()
        // After the password change the user is logged out once and the center is closed
        if(notExeDestroy) {
            notExeDestroy = false
            CFSdk.getInstance().logout(SdkRuntimeParams.gameMainActivity!!)
            // Skips finish when the activity is already closing, for example when the destroy
            // comes from the activity itself finishing.
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }
    }


    override fun createPresenter(): CFPwdCompletePresenter {
        return CFPwdCompletePresenter(this)
    }

}
