/*
 * Shows the account area's top bar (title, back button, switch-account entry and action button)
 * and a VIP background image, all driven through the activity-scoped CFCenterViewModel. On load it
 * clears a VIP-related message dot and asks the presenter for two VIP records. The presenter
 * answers through getUserVipInfo and getUserFyVipInfo, which post the records into the shared view
 * model. Observers registered in setListener restyle the bar for each page and pick the level
 * background. The title observer also sets interceptReturn, which the key listener attached in
 * onResume reads.
 */
package com.gartevia.sdk.view.fragment.center.account.container

import android.graphics.Color
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFFYVipInfo
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFUserVipInfo
import com.gartevia.sdk.utils.ScreenUtils
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.TipsDialog

class CFAccountContainerFragment : CFKitFragment<CFAccountContainerPresenter>(),
        CFAccountContainerContract.View {
    private lateinit var backBtn: AppCompatImageView
    private lateinit var title: AppCompatTextView
    private lateinit var switchAccount: LinearLayoutCompat
    private lateinit var switchAccountText: AppCompatTextView
    private lateinit var switchAccountImg: AppCompatImageView
    private lateinit var parentLayout: ConstraintLayout
    private lateinit var vipBg: AppCompatImageView
    private lateinit var showDetailedBtn: AppCompatTextView

    /**
     * Scoped to the activity, so values posted here reach other fragments of the same activity,
     * and values they post reach the observers below.
     */
    private val shareViewModel: CFCenterViewModel by activityViewModels()
    private lateinit var navController: NavController

    /**
     * Stays false until the first accountUpdateTitle value arrives, so until then the back key
     * gets normal handling.
     */
    private var interceptReturn = false

    override fun getLayoutIdByStringId(): String = "fragment_cf_account_container";

    override fun initView() {
        parentLayout = findViewByStringId("cfAccountContainerFgParentLayout") as ConstraintLayout
        vipBg = findViewByStringId("cfAccountContainerFgVipBg") as AppCompatImageView
        backBtn = findViewByStringId("cfAccountContainerFgReturn") as AppCompatImageView
        title = findViewByStringId("cfAccountContainerFgTitle") as AppCompatTextView
        switchAccount = findViewByStringId("cfAccountContainerFgSwitchAccount") as LinearLayoutCompat
        switchAccountText = findViewByStringId("cfAccountContainerFgSwitchAccountText") as AppCompatTextView
        switchAccountImg = findViewByStringId("cfAccountContainerFgSwitchAccountImg") as AppCompatImageView
        showDetailedBtn = findViewByStringId("cfAccountContainerFgActionBtn") as AppCompatTextView
        navController = findNavController()
    }

    override fun loadingData() {
        // Runs before the presenter requests, using whatever dot state the global view model holds
        // at that moment.
        delDot()
        mPresenter?.getUserVipInfo()
        mPresenter?.getUserFyVipInfo()
    }

    override fun setListener() {
        backBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }
        switchAccount.setOnClickListener {
            // Confirming logs out and then finishes the activity. The cancel callback is empty.
            TipsDialog(requireContext())
                    .setMessageByStringId("cf_switch_account_tips")
                    .setClickListener(object : TipsDialog.DialogClickListener {
                        override fun onConfirmClick(dialog: TipsDialog) {
                            dialog.dismiss()
                            CFSdk.getInstance().logout(requireActivity())
                            requireActivity().finish()
                        }

                        override fun onCancelClick(dialog: TipsDialog) {

                        }

                    }).show()
        }
        // setListener uses the views bound in initView, so those must already be assigned when it
        // runs.
        shareViewModel.accountUpdateTitle.observe(viewLifecycleOwner) {
            title.text = it.title;
            backBtn.visibility = if (it.showReturn) View.VISIBLE else View.GONE
            switchAccount.visibility = if (it.showReturn) View.GONE else View.VISIBLE
            showDetailedBtn.visibility = if (it.showDetailedBtn) View.VISIBLE else View.GONE
            showDetailedBtn.text = it.actionTitle;
            // Replaced on every emission, so only the current page's action is attached.
            showDetailedBtn.setOnClickListener(it.actionClick)
            // The top-level page is the one without a return button. On that page a back key press
            // finishes the activity rather than navigating back.
            interceptReturn = it.showReturn.not()
            // The VIP look applies only when both flags are false. For example, showReturn=false
            // and showDetailedBtn=true leaves the switch-account entry visible but takes the else
            // branch: the VIP image is hidden and the title turns black.
            if (it.showReturn.not() && it.showDetailedBtn.not()) {
                if (ScreenUtils.isPortrait(requireContext())) {
                    parentLayout.setBackgroundResource(getDrawableId("cf_new_shape_white_top_23_frame"))
                }
                vipBg.visibility = View.VISIBLE;
                title.setTextColor(Color.WHITE)
            } else {
                // Portrait drops the background entirely, while landscape uses plain white.
                if (ScreenUtils.isPortrait(requireContext())) {
                    parentLayout.background = null;
                } else {
                    parentLayout.setBackgroundColor(Color.WHITE)
                }
                vipBg.visibility = View.GONE;
                title.setTextColor(Color.BLACK)
            }
        }

        shareViewModel.fYVipInfo.observe(viewLifecycleOwner) {
            // Only levels 5 to 9 have their own background drawables
            val level = it.vipLevel.coerceIn(5, 9);
            // For example, vipLevel 3 becomes 5 and 12 becomes 9. A level of 7 gives
            // "cf_new_user_vip_level_7" in portrait and "cf_new_user_vip_level_7_h" in landscape.
            val vipLevelName = "cf_new_user_vip_level_${level}";
            val vipLevelHName = "cf_new_user_vip_level_${level}_h";
            // Orientation is read each time a value is emitted, not once when the fragment is
            // created.
            if (ScreenUtils.isPortrait(requireContext())) {
                vipBg.setImageResource(getDrawableId(vipLevelName))
            } else {
                vipBg.setImageResource(getDrawableId(vipLevelHName))
            }

        }


    }

    override fun getUserVipInfo(vipInfo: CFUserVipInfo) {
        // postValue may be called from any thread. It delivers on the main thread later, and a
        // second post before delivery replaces the first.
        shareViewModel.vipInfo.postValue(vipInfo)
    }

    override fun getUserFyVipInfo(fyVipInfo: CFFYVipInfo) {
        shareViewModel.fYVipInfo.postValue(fyVipInfo)
    }

    private fun delDot() {
        // With no value yet, a default CFMsgDot is checked instead.
        val msgDot = SdkRuntimeParams.globalViewModel.msgDotLiveData.value ?: CFMsgDot()
        if (msgDot.vipLevelUp() || msgDot.customQualify()) {
            // The type returned by removeVipDot is sent to the presenter along with the same
            // msgDot object.
            val type = msgDot.removeVipDot()
            mPresenter?.delMsgDot(type, msgDot)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and replaces any earlier key listener. Requesting focus lets the
        // root view receive key events.
        this.view?.let {
            it.isFocusableInTouchMode = true
            it.requestFocus()
            // While interceptReturn is true, a back key event reaching this view closes the whole
            // activity instead of leaving it to the normal back handling. The listener returns
            // true there so the event goes no further.
            it.setOnKeyListener { v, keyCode, event ->
                if (interceptReturn && keyCode == KeyEvent.KEYCODE_BACK) {
                    // ACTION_DOWN is consumed too, but only ACTION_UP finishes the activity, so
                    // one press finishes it once.
                    if (event.action == KeyEvent.ACTION_UP) {
                        requireActivity().finish()
                    }
                    true
                } else {
                    false
                }
            }

        }
    }

    /**
     * The presenter receives this fragment as its contract view and reports results back through
     * it.
     */
    override fun createPresenter(): CFAccountContainerPresenter = CFAccountContainerPresenter(this)
}
