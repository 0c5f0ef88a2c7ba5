/*
 * Hosts the welfare section: tab menus for vouchers, gift packs, rebates and sharing sit above a
 * nested navigation host whose child page they switch. initView binds the views and NavController;
 * loadingData observes global message-dot data and asks the presenter for type data, which comes
 * back through welfareTypeData to show the available tabs and possibly open a first page. Tab
 * clicks and that first choice both go through navigation(), which recolors labels before
 * navigating. Title updates from the activity-scoped CFCenterViewModel toggle the child title bar
 * and interceptReturn, which the key listener set in onResume reads. initView must run before the
 * rest touch the lateinit views.
 */
package com.gartevia.sdk.view.fragment.center.welfare.container

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel

class CFWelfareContainerFragment : CFKitFragment<CFWelfareContainerPresenter>(),
    CFWelfareContainerContract.View {

    /**
     * 子页面标题栏
     * showTitle 时显示
     */
    private lateinit var titleLayout: ConstraintLayout

    /**
     * 子页面标题
     */
    private lateinit var childTitle: AppCompatTextView

    /**
     * 代金券
     */
    private lateinit var voucherFrame: FrameLayout
    /**
     * Each tab group works the same way: welfareTypeData hides the frame, the inner button takes
     * the click, selectStatus recolors the text, and the dot follows the message-dot data;
     * shareDot is never set by this class.
     */
    private lateinit var voucherBtn: ConstraintLayout
    private lateinit var voucherText: AppCompatTextView
    private lateinit var voucherDot: View

    /**
     * 礼包
     */
    private lateinit var giftPackFrame: FrameLayout
    private lateinit var giftPackBtn: ConstraintLayout
    private lateinit var giftPackText: AppCompatTextView
    private lateinit var giftPackDot: View

    /**
     * 返利
     */
    private lateinit var rebateFrame: FrameLayout
    private lateinit var rebateBtn: ConstraintLayout
    private lateinit var rebateText: AppCompatTextView
    private lateinit var rebateDot: View

    /**
     * 分享
     */
    private lateinit var shareFrame: FrameLayout
    private lateinit var shareBtn: ConstraintLayout
    private lateinit var shareText: AppCompatTextView
    private lateinit var shareDot: View

    /**
     * 返回按钮
     */
    private lateinit var returnBtn: AppCompatImageView


    /**
     * 导航控制器
     */
    private lateinit var navController: NavController

    /**
     * Scoped to the activity, so every fragment there that asks for CFCenterViewModel through
     * activityViewModels gets this same instance and can post welfareUpdateTitle values seen here.
     */
    private val shareViewModel: CFCenterViewModel by activityViewModels()

    /**
     * 拦截返回
     */
    private var interceptReturn = false

    override fun initView() {
        titleLayout = findViewByStringId("cfWelfareContainerFgChildTitleLayout")
        returnBtn = findViewByStringId("cfWelfareContainerFgReturn")
        childTitle = findViewByStringId("cfWelfareContainerFgChildTitle")

        voucherFrame = findViewByStringId("cfWelfareContainerFgVoucherFrame")
        voucherBtn = findViewByStringId("cfWelfareContainerFgVoucherMenu")
        voucherText = findViewByStringId("cfWelfareContainerFgVoucher")
        voucherDot = findViewByStringId("cfWelfareContainerFgVoucherDot")

        giftPackFrame = findViewByStringId("cfWelfareContainerFgGiftFrame")
        giftPackBtn = findViewByStringId("cfWelfareContainerFgGiftMenu")
        giftPackText = findViewByStringId("cfWelfareContainerFgGift")
        giftPackDot = findViewByStringId("cfWelfareContainerFgGiftDot")

        rebateFrame = findViewByStringId("cfWelfareContainerFgRebateFrame")
        rebateBtn = findViewByStringId("cfWelfareContainerFgRebateMenu")
        rebateText = findViewByStringId("cfWelfareContainerFgRebate")
        rebateDot = findViewByStringId("cfWelfareContainerFgRebateDot")

        shareFrame = findViewByStringId("cfWelfareContainerFgShareFrame")
        shareBtn = findViewByStringId("cfWelfareContainerFgShareMenu")
        shareText = findViewByStringId("cfWelfareContainerFgShare")
        shareDot = findViewByStringId("cfWelfareContainerFgShareDot")

        // The controller belongs to the nav host view found in the activity by this id, so every
        // navigation() call swaps the child page inside that host.
        navController =
            Navigation.findNavController(requireActivity(), getId("cfWelfAreContainerFgHostFragment"))
    }

    override fun loadingData() {
        // Tied to viewLifecycleOwner, so updates stop once this fragment's view is destroyed.
        SdkRuntimeParams.globalViewModel.msgDotLiveData.observe(viewLifecycleOwner){
            giftPackDot.isVisible = it.hasGiftDot()
            voucherDot.isVisible = it.hasVoucherDot()
            rebateDot.isVisible = it.hasRebateDot()
        }
        // With no presenter nothing calls welfareTypeData, so all tab frames keep their layout
        // visibility and no child page opens.
        mPresenter?.getWelfareTypeData()
    }

    override fun setListener() {
        returnBtn.setOnClickListener {
            requireActivity().onBackPressed()
        }

        voucherBtn.setOnClickListener {
            navigation("cfWelfareVoucherFragment")
        }

        giftPackBtn.setOnClickListener {
            navigation("cfWelfareGiftFragment")
        }

        rebateBtn.setOnClickListener {
            navigation("cfWelfareRebateFragment")
        }

        shareBtn.setOnClickListener {
            navigation("cfWelfareShareFragment")
        }

        shareViewModel.welfareUpdateTitle.observe(viewLifecycleOwner){
            if (it.showTitle){
                titleLayout.visibility = View.VISIBLE
                childTitle.text = it.title
            }else{
                titleLayout.visibility = View.GONE
            }
            // With the child title shown, key events pass on to normal handling; with it hidden,
            // the key listener set in onResume finishes the activity on Back.
            interceptReturn = !it.showTitle
        }
    }


    /**
     * 有没有各类福利数据
     * @param hasGift true 有礼包
     */
    override fun welfareTypeData(
        hasGift: Boolean,
        hasRebate: Boolean,
        hasVoucher: Boolean,
        hasShare: Boolean
    ) {
        // Visibility is applied before the early return, so tabs are hidden even when the default
        // page is shown.
        giftPackFrame.isVisible = hasGift
        rebateFrame.isVisible = hasRebate
        voucherFrame.isVisible = hasVoucher
        shareFrame.isVisible = hasShare
        // Example: all four flags false opens cfWelfareDefFragment and ignores the arguments; any
        // single true flag skips this branch.
        if (!hasGift && !hasRebate && !hasVoucher && !hasShare){
            navigation("cfWelfareDefFragment")
            return
        }
        // With null arguments no child page is opened, and every tab label keeps its current
        // color.
        val bundle = arguments
        bundle?.let { safeBundle ->
            val action = safeBundle.getString("keyAction", "actionUserCenterWelfareGift")
            val paramsId = safeBundle.getInt("keyParamsId", -1)
            // Only keyParamsId is passed on to the child page, as -1 when absent; every other
            // argument is dropped.
            val securedBundle = Bundle().apply {
                putInt("keyParamsId", paramsId)
            }
            when (action) {
                "actionUserCenterWelfareVoucher" -> {
                    navigation("cfWelfareVoucherFragment", securedBundle)
                }
                "actionUserCenterWelfareGift" -> {
                    navigation("cfWelfareGiftFragment", securedBundle)
                }
                "actionUserCenterWelfareRebate" -> {
                    navigation("cfWelfareRebateFragment", securedBundle)
                }
                "actionUserCenterWelfareShare" -> {
                    navigation("cfWelfareShareFragment", securedBundle)
                }
            }
        }
    }

    /**
     * All four labels are reset to grey first and the chosen one turns green last, so exactly one
     * label stays highlighted.
     */
    private fun selectStatus(textView: AppCompatTextView) {
        voucherText.setTextColor(getColorId("cf_new_color_grey_8C"))
        giftPackText.setTextColor(getColorId("cf_new_color_grey_8C"))
        rebateText.setTextColor(getColorId("cf_new_color_grey_8C"))
        shareText.setTextColor(getColorId("cf_new_color_grey_8C"))
        textView.setTextColor(getColorId("cf_new_color_green_theme"))
    }

    /**
     * Tab clicks pass no bundle and so send a new empty one; ids that match no branch below skip
     * recoloring but still navigate.
     */
    private fun navigation(fragmentId: String, bundle: Bundle?= Bundle()){
        when (fragmentId) {
            "cfWelfareDefFragment" -> {
                // This hides the layout with id cfWelfareContainerFgTitleLayout, which is a
                // different view from titleLayout, the child title bar.
                val layout = findViewByStringId<ConstraintLayout>("cfWelfareContainerFgTitleLayout")
                layout.visibility = View.GONE
            }
            "cfWelfareVoucherFragment" -> {
                selectStatus(voucherText)
            }
            "cfWelfareGiftFragment" -> {
                selectStatus(giftPackText)
            }
            "cfWelfareRebateFragment" -> {
                selectStatus(rebateText)
            }
            "cfWelfareShareFragment" -> {
                selectStatus(shareText)
            }
        }
        // The string is turned into a resource id by getId, and that id must be a destination or
        // action known to the nested graph.
        navController.navigate(getId(fragmentId), bundle)
    }

    /**
     * Runs on every resume, so focus is taken again and the listener is set again each time the
     * fragment comes back.
     */
    override fun onResume() {
        super.onResume()
        view?.apply {

            // Take focus so this view receives key events
            isFocusableInTouchMode = true
            requestFocus()
            // Fires only while this view holds focus; when interceptReturn is set a Back event is
            // consumed and the activity finishes, otherwise it falls through.
            setOnKeyListener { v, keyCode, event ->
                if (interceptReturn && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Both the press and the release of Back are consumed, but the activity
                    // finishes only once, on release.
                    if (event.action == KeyEvent.ACTION_UP) requireActivity().finish()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_welfare_container"
    }

    /**
     * The presenter receives this fragment as its view, so its welfareTypeData callback lands
     * here.
     */
    override fun createPresenter(): CFWelfareContainerPresenter {
        return CFWelfareContainerPresenter(this)
    }
}
