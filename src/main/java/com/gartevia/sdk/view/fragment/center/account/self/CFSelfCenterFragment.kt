/*
 * Runs the account self-center screen: the user name, currency balance, VIP avatar frame and tag,
 * VIP progress, and a menu list that can gain header views for a cloud-phone entry and an image
 * banner. Data arrives through a chain of presenter callbacks. loadingData asks for welfare types
 * and the balance, welfareTypeData hands the rebate and voucher flags to initMenu, getMenuList
 * fills the adapter and then requests banners, and getBannerList adds the headers. VIP state comes
 * from the activity-scoped CFCenterViewModel, which is shared with sibling fragments. The
 * message-dot LiveData on SdkRuntimeParams.globalViewModel drives the rebate menu dot and the
 * cloud-phone tag.
 */
package com.gartevia.sdk.view.fragment.center.account.self

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.adapters.BannerImageAdapter
import com.gartevia.sdk.adapters.SelfCenterMenuAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFBanner
import com.gartevia.sdk.pojo.CFBannerList
import com.gartevia.sdk.pojo.CFSelfCenterMenu
import com.gartevia.sdk.utils.AppCheckDialog
import com.gartevia.sdk.utils.AppInteractiveUtils
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.RectangleIndicator
import java.util.Locale

class CFSelfCenterFragment : CFKitFragment<CFSelfCenterPresenter>(), CFSelfCenterContract.View {

    private lateinit var icon: AppCompatImageView
    private lateinit var navController: NavController
    private lateinit var vipProgressLayout: LinearLayoutCompat
    private lateinit var vipFrame: AppCompatImageView
    private lateinit var userVipLevelTag: AppCompatTextView
    private lateinit var userVipLevelUp: AppCompatImageView
    private lateinit var vipProgress: ProgressBar
    private lateinit var account: AppCompatTextView
    private lateinit var balance: AppCompatTextView
    private lateinit var vipPrice: AppCompatTextView
    private lateinit var openService: AppCompatTextView
    private lateinit var menuListView: RecyclerView
    /**
     * Holds vipInfo's customId while the user is VIP and resets to 0 otherwise; openService
     * reports this value to the presenter just before launching the service link.
     */
    private var customId: Int = 0

    /**
     * Scoped to the activity, so the vipInfo, fYVipInfo and title values are shared with other
     * fragments of the same host.
     */
    private val shareViewModel: CFCenterViewModel by activityViewModels()

    /**
     * Passed to menuAdapter when it is built; the rebate-dot observer in loadingData mutates these
     * items by index and notifies the adapter at the same index.
     */
    private val menuList = ArrayList<CFSelfCenterMenu>()

    private val menuAdapter = SelfCenterMenuAdapter(menuList)


    /**
     * Views are found by resource-name strings, and each cast throws if the layout holds a
     * different view type. All later callbacks use these lateinit fields, so this must run first.
     */
    override fun initView() {
        icon = findViewByStringId("cfSelfCenterFgIcon") as AppCompatImageView
        account = findViewByStringId("cfSelfCenterFgAccount") as AppCompatTextView
        balance = findViewByStringId("cfSelfCenterFgSpecies") as AppCompatTextView
        userVipLevelTag = findViewByStringId("cfSelfCenterFgVipTag") as AppCompatTextView
        userVipLevelUp = findViewByStringId("cfSelfCenterFgVipLevelUp") as AppCompatImageView
        vipFrame = findViewByStringId("cfSelfCenterFgUserVipFrame") as AppCompatImageView
        openService = findViewByStringId("cfSelfCenterFgOpenService") as AppCompatTextView
        vipProgressLayout = findViewByStringId("cfSelfCenterFgVipProgressLayout") as LinearLayoutCompat
        vipProgress = findViewByStringId("cfSelfCenterFgVipProgress") as ProgressBar
        vipPrice = findViewByStringId("cfSelfCenterFgVipPrice") as AppCompatTextView
        menuListView = findViewByStringId("cfSelfCenterFgMenuView") as RecyclerView
        menuListView.adapter = menuAdapter
        navController = findNavController()
        // INVISIBLE rather than GONE keeps the space reserved until the vipInfo observer decides
        // what to show.
        vipProgressLayout.visibility = View.INVISIBLE
        openService.visibility = View.INVISIBLE
    }

    override fun loadingData() {
        account.text = SdkRuntimeParams.loginUser.userName
        // mPresenter may be null, so these calls are skipped silently; their results come back
        // through welfareTypeData and getUserPtcBalance.
        mPresenter?.getWelfareTypeData()
        mPresenter?.getUserPtcBalance()

        // Each emission scans the whole menu but updates only the "cf_my_rebate" item. If this
        // fires before the menu is loaded, the loop finds nothing, and the dot stays unset until
        // the next emission.
        SdkRuntimeParams.globalViewModel.msgDotLiveData.observe(viewLifecycleOwner) { msgCount ->
            menuList.forEachIndexed { index, cfSelfCenterMenu ->
                if (cfSelfCenterMenu.nameResId == "cf_my_rebate") {
                    cfSelfCenterMenu.showDot = msgCount.userRebateUpdate()
                    menuAdapter.notifyItemChanged(index)
                }
            }
        }

    }

    override fun setListener() {
        openService.setOnClickListener { openService() }
        shareViewModel.fYVipInfo.observe(viewLifecycleOwner) {
            // Only levels 5..9 have styled resources; clamp into that range
            val vipLevel = it.vipLevel.coerceIn(5, 9)
            // For example, a raw level of 12 is clamped to 9, which gives
            // "cf_new_user__vip_avatar_frame_level_9". The drawable name must match this string
            // exactly, including the double underscore.
            val frameId = "cf_new_user__vip_avatar_frame_level_${vipLevel}"
            vipFrame.setImageResource(getDrawableId(frameId))
            userVipLevelTag.text = it.vipName
            val vipTagId = "cf_new_user_vip_tag_level_$vipLevel"
            userVipLevelTag.setBackgroundResource(getDrawableId(vipTagId))
            // The clamped level is passed on, so the stored level stays within 5..9.
            checkFyVipLevel(vipLevel)
        }

        // The service button is revealed only once vipInfo arrives. A VIP gets an enabled yellow
        // button; a non-VIP gets a disabled grey button plus progress toward the threshold.
        shareViewModel.vipInfo.observe(viewLifecycleOwner) {
            openService.visibility = View.VISIBLE
            if (it.isVip) {
                vipProgressLayout.visibility = View.INVISIBLE
                openService.setBackgroundResource(getDrawableId("cf_new_selector_yellow_white_ffdf6b_20"))
                openService.isEnabled = true
                openService.setTextColor(getColorId("cf_new_color_brown_9a8b63"))
                customId = it.customId
            } else {
                vipProgressLayout.visibility = View.VISIBLE
                vipProgress.max = it.vipSillAmount
                // Progress is the amount already reached. For example, a sill of 10000 and a
                // differ of 2500 give a max of 10000 and a progress of 7500.
                vipProgress.progress = it.vipSillAmount - it.vipDifferAmount
                val format =
                    getString("cf_recharge_is_still_required_to_reach_the_threshold_format")
                val priceStr =
                    java.lang.String.format(Locale.CHINA, format, it.vipDifferAmount / 100.0)
                vipPrice.text = priceStr
                openService.setBackgroundResource(getDrawableId("cf_new_selector_grey_8f9093_20"))
                openService.isEnabled = false
                openService.setTextColor(getColorId("cf_new_color_grey_d8"))
                customId = 0
            }
        }

        // Both handlers share one rule: when childFragmentName is "cfPwdSetFragment",
        // loginUser.flag chooses the destination. True goes to targetFragmentName, false goes to
        // the child.
        menuAdapter.setMenuClickListener(object : SelfCenterMenuAdapter.OnMenuClickListener {
            override fun onMenuClick(menu: CFSelfCenterMenu) {
                // A blank target ends the click even when a child name is set.
                if (CFTextUtil.isNullOrBlank(menu.targetFragmentName)) {
                    return
                }
                val isPwdSetFragment = menu.childFragmentName == "cfPwdSetFragment"
                if (isPwdSetFragment) {
                    if (SdkRuntimeParams.loginUser.flag) {
                        navController.navigate(getId(menu.targetFragmentName))
                    } else {
                        navController.navigate(getId(menu.childFragmentName))
                    }
                } else {
                    navController.navigate(getId(menu.targetFragmentName))
                }
            }

            override fun onChildMenuClick(menu: CFSelfCenterMenu) {
                if (CFTextUtil.isNullOrBlank(menu.childFragmentName)) {
                    return
                }
                val isPwdSetFragment = menu.childFragmentName == "cfPwdSetFragment"
                if (isPwdSetFragment) {
                    if (SdkRuntimeParams.loginUser.flag) {
                        navController.navigate(getId(menu.targetFragmentName))
                    } else {
                        navController.navigate(getId(menu.childFragmentName))
                    }
                } else {
                    navController.navigate(getId(menu.childFragmentName))
                }
            }
        })
    }

    /**
     * Presenter callback; the built menu comes back through getMenuList.
     */
    override fun welfareTypeData(hasRebate: Boolean, hasVoucher: Boolean) {
        mPresenter?.initMenu(
            hasRebate,
            hasVoucher
        )
    }

    /**
     * Banners are requested only after the menu is set, so the headers are added to an adapter
     * that already holds the menu items.
     */
    override fun getMenuList(menuList: ArrayList<CFSelfCenterMenu>) {
        menuAdapter.setData(menuList)
        mPresenter?.getBannerList()
    }

    override fun getBannerList(bannerList: CFBannerList) {
        // The cloud-phone header is added only when a dot value already exists and supports cloud
        // phone. It is added before the banner header, which is skipped for an empty banner list.
        SdkRuntimeParams.globalViewModel.msgDotLiveData.value?.let {
            if (it.isSupCloudPhone) {
                addCloudHookLayout()
            }
        }
        if (bannerList.bannerList.isNotEmpty()) addBanner(bannerList.bannerList)
    }

    override fun getUserPtcBalance(balance: Int) {
        // Writes the balance into the shared loginUser before displaying it, so other readers of
        // SdkRuntimeParams see the fresh value.
        SdkRuntimeParams.loginUser.currency = balance
        this.balance.text = java.lang.String.format(
            Locale.CHINA,
            getString("cf_channel_species_format"),
            balance
        )
    }

    /**
     * Persists the highest level seen, with a default of 5. For example, if 5 is stored and level
     * 7 arrives, 7 is saved and the level-up icon is shown; a later level 7 is not greater, so
     * nothing changes. This method never hides the icon.
     */
    private fun checkFyVipLevel(level: Int) {
        val vipLevel = SdkRuntimeParams.storageEngine.getInt(requireContext(), "fy_vip_level", 5)
        if (level > vipLevel) {
            SdkRuntimeParams.storageEngine.putInt(requireContext(), "fy_vip_level", level)
            userVipLevelUp.visibility = View.VISIBLE
        }
    }


    /**
     * vipCustomInfo is parsed as a URI and opened with ACTION_VIEW. The custom id is reported only
     * when some activity can handle the link; otherwise the same error toast is shown as for a
     * blank link.
     */
    private fun openService() {
        if (CFTextUtil.isNullOrBlank(shareViewModel.vipInfo.value?.vipCustomInfo)) {
            showToastByStingId("cf_self_open_vip_error")
            return
        }
        val uri = Uri.parse(shareViewModel.vipInfo.value?.vipCustomInfo)
        val it = Intent(Intent.ACTION_VIEW, uri)
        if (it.resolveActivity(requireActivity().packageManager) != null) {
            mPresenter?.reportCustomId(customId)
            startActivity(it)
        } else {
            showToastByStingId("cf_self_open_vip_error")
        }
    }

    /**
     * Pushes this page's title into the shared view model each time the fragment resumes, so the
     * host shows the right title after returning from child screens.
     */
    override fun onResume() {
        super.onResume()
        val titleModel =
            shareViewModel.TitleModel(getString("cf_self_center"))
        shareViewModel.accountUpdateTitle.value = titleModel
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_self_center"
    }

    override fun createPresenter(): CFSelfCenterPresenter = CFSelfCenterPresenter(this)

    /**
     * Inflated with menuListView as the parent only for layout params, with attachToRoot false,
     * because the adapter owns the view as a header.
     */
    private fun addBanner(bannerList: List<CFBanner>) {
        val bannerLayout = layoutInflater.inflate(
            getLayoutId("layout_cf_banner"),
            menuListView, false
        )
        val banner = bannerLayout.findViewById<Banner<CFBanner, BannerAdapter<CFBanner, *>>>(getId("cfBannerLayoutBanner"))
        banner.setIndicator(RectangleIndicator(requireContext()))
        val adapter = BannerImageAdapter(bannerList)
        banner.setAdapter(adapter)
        menuAdapter.addHeaderView(bannerLayout)
        // Scrolls to the top so the newly added header is visible.
        menuListView.scrollToPosition(0)
    }

    private fun addCloudHookLayout() {
        val bannerLayout = layoutInflater.inflate(
            getLayoutId("layout_cf_cloud_phone_tag"),
            menuListView, false
        )
        val hookMsgTag =
            bannerLayout.findViewById<AppCompatTextView>(getId("cfCloudPhoneTagLayoutHookMsgTag"))
        // A null dot value counts as no dot, so the tag is hidden.
        val hasDot = SdkRuntimeParams.globalViewModel.msgDotLiveData.value?.hasSupCloudPhoneDot()
        if (hasDot == true) {
            hookMsgTag.visibility = View.VISIBLE
        } else {
            hookMsgTag.visibility = View.GONE
        }
        val hookLayout =
            bannerLayout.findViewById<LinearLayoutCompat>(getId("cfCloudPhoneTagLayoutHook"))
        // Clicking clears the cloud-phone flag on the shared dot object and re-posts it. This also
        // re-runs the rebate observer in loadingData. It then opens the browse intent, or shows
        // AppCheckDialog when no app can handle it.
        hookLayout.setOnClickListener {
            hookMsgTag.visibility = View.GONE
            val dot = SdkRuntimeParams.globalViewModel.msgDotLiveData.value
            dot?.let {
                it.removeCloudPhone()
                SdkRuntimeParams.globalViewModel.msgDotLiveData.postValue(it)
            }
            val intent = AppInteractiveUtils.browseIntent("/mine/cloud/cloudHangUp")
            if (intent.resolveActivity(requireContext().packageManager) == null) {
                AppCheckDialog.show(requireContext())
            } else {
                requireContext().startActivity(intent)
            }
        }
        menuAdapter.addHeaderView(bannerLayout)
        menuListView.scrollToPosition(0)
    }
}
