/*
 * Shows the bind-phone complete layout and sets the shared center header to the bind-phone title,
 * with a return button and no version. When the fragment is destroyed, it logs the user out and
 * finishes the host activity. Its view hooks do nothing here.
 */
package com.gartevia.sdk.view.fragment.center.account.binding.complete

import androidx.fragment.app.activityViewModels
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel

class CFBindPhoneCompleteFragment :
    CFKitFragment<CFBindPhoneCompletePresenter>(), CFBindPhoneCompleteContract.View  {

    private val shareViewModel by activityViewModels<CFCenterViewModel>()

    override fun onDestroy() {
        super.onDestroy()
        // notExeDestroy starts true and is cleared before the logout, so the logout and finish run
        // at most once per instance.
        if (notExeDestroy) {
            notExeDestroy = false
            // Needs SdkRuntimeParams.gameMainActivity to be set already, because the !! throws if
            // it is null.
            CFSdk.getInstance().logout(SdkRuntimeParams.gameMainActivity!!)
            //如果是进入这个页用户再点击返回，那么就退出游戏主页面
            if (!requireActivity().isFinishing) {
                requireActivity().finish()
            }
        }
    }

    private var notExeDestroy = true

    override fun onResume() {
        super.onResume()
        shareViewModel.accountUpdateTitle.value =
            shareViewModel.TitleModel(
                getString("cf_binding_phone"),
                showReturn = true,
                showVersion = false
            )
    }

    override fun createPresenter(): CFBindPhoneCompletePresenter {
        return CFBindPhoneCompletePresenter(this)
    }

    override fun getLayoutIdByStringId() = "fragment_cf_bind_phone_complete"

    override fun initView() {
    }

    override fun setListener() {
    }

    override fun loadingData() {
    }

}
