/*
 * Hosts the user-center screen: a row of tabs above a nested navigation host, plus close and
 * customer-service buttons. initView binds the views and registers for landing topics, loadingData
 * wires badge observers, applies an optional welfare deep link and asks the presenter for points,
 * and setListener attaches click handlers. Each tab method resets every tab to grey, highlights
 * its own tab and navigates, skipping the jump when the target is already shown. The
 * destination-changed listener keeps currentPageId in step with whatever the nav host actually
 * displays, including pages opened from landing messages.
 */
package com.gartevia.sdk.view.fragment.center.container

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gartevia.core.notify.ILandingListener
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFPointsInfo
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel

class CFCenterContainerFragment : CFKitFragment<CFCenterContainerPresenter>(),
    CFCenterContainerContract.View, ILandingListener {
    private lateinit var close: View
    private lateinit var accountLayout: ConstraintLayout
    private lateinit var accountIcon: AppCompatImageView
    private lateinit var accountText: AppCompatTextView
    private lateinit var accountDot: View
    private lateinit var welfareLayout: ConstraintLayout
    private lateinit var welfareDot: View
    private lateinit var welfareIcon: AppCompatImageView
    private lateinit var welfareText: AppCompatTextView
    private lateinit var pubLayout: ConstraintLayout
    private lateinit var pubIcon: AppCompatImageView
    private lateinit var pubText: AppCompatTextView
    private lateinit var groupChatLayout: LinearLayoutCompat
    private lateinit var groupChatIcon: AppCompatImageView
    private lateinit var groupChatText: AppCompatTextView
    private lateinit var scoreLayout: LinearLayoutCompat
    private lateinit var scoreIcon: AppCompatImageView
    private lateinit var scoreText: AppCompatTextView
    private lateinit var serviceLayout: LinearLayoutCompat
    /**
     * Scoped to the activity, so points posted here are visible to the child fragments shown in
     * the nav host.
     */
    private val shareViwModel: CFCenterViewModel by activityViewModels()
    private lateinit var navController: NavController
    // Destination currently shown in the nav host; tabs skip navigating to it again
    private var currentPageId = getId("cfAccountContainerFragment")
    /**
     * Registration here is paired with the unregister in onDestroy; the same topics array is
     * passed to both calls.
     */
    override fun initView() {
        Taraxacum.registerLandingListener(this, topics)
        close = findViewByStringId("cfCenterContainerFgClose")
        accountLayout =
            findViewByStringId("cfCenterContainerFgAccount") as ConstraintLayout
        accountIcon =
            findViewByStringId("cfCenterContainerFgAccountIcon") as AppCompatImageView
        accountText =
            findViewByStringId("cfCenterContainerFgAccountText") as AppCompatTextView
        accountDot =
            findViewByStringId("cfCenterContainerFgAccountDot")
        welfareLayout =
            findViewByStringId("cfCenterContainerFgWelfare") as ConstraintLayout
        welfareDot =
            findViewByStringId("cfCenterContainerFgWelfareDot")
        welfareIcon =
            findViewByStringId("cfCenterContainerFgWelfareIcon") as AppCompatImageView
        welfareText =
            findViewByStringId("cfCenterContainerFgWelfareText") as AppCompatTextView
        pubLayout =
            findViewByStringId("cfCenterContainerFgPub") as ConstraintLayout
        pubIcon =
            findViewByStringId("cfCenterContainerFgPubIcon") as AppCompatImageView
        pubText =
            findViewByStringId("cfCenterContainerFgPubText") as AppCompatTextView
        groupChatLayout =
            findViewByStringId("cfCenterContainerFgGroupChat") as LinearLayoutCompat
        groupChatIcon =
            findViewByStringId("cfCenterContainerFgGroupChatIcon") as AppCompatImageView
        groupChatText =
            findViewByStringId("cfCenterContainerFgGroupChatText") as AppCompatTextView
        scoreLayout =
            findViewByStringId("cfCenterContainerFgScore") as LinearLayoutCompat
        scoreIcon =
            findViewByStringId("cfCenterContainerFgScoreIcon") as AppCompatImageView
        scoreText =
            findViewByStringId("cfCenterContainerFgScoreText") as AppCompatTextView
        serviceLayout =
            findViewByStringId("cfCenterContainerFgService") as LinearLayoutCompat
        // Looks up the controller of the nested host inside the activity's view tree, so the host
        // must already be laid out when initView runs.
        navController = Navigation.findNavController(
            requireActivity(),
            getId("cfCenterContainerFgHostFragment")
        )
    }

    override fun loadingData() {
        // Each emission sets both badges at once, so each dot shows or hides independently on
        // every update.
        SdkRuntimeParams.globalViewModel.msgDotLiveData.observe(viewLifecycleOwner) { dot ->
            if (dot.hasWelfareDot()) {
                welfareDot.visibility = View.VISIBLE
            } else {
                welfareDot.visibility = View.GONE
            }
            if (dot.hasAccountDot()) {
                accountDot.visibility = View.VISIBLE
            } else {
                accountDot.visibility = View.GONE
            }
        }
        shareViwModel.accountUpdateTitle.observe(viewLifecycleOwner) { }
        val arguments =
            arguments
        // Only a welfare keyAction switches tabs; a missing keyAction falls back to the account
        // value and the start page stays as it is.
        arguments?.let {
            //参数传入福利中心
            if (it.getString(
                    "keyAction",
                    "actionUserCenterAccount"
                ) == "actionUserCenterWelfare"
            ) {
                // Re-packs the caller's values for the welfare page: keyParamsInfo becomes that
                // page's keyAction. For example, if only keyAction is welfare, the new bundle
                // carries the gift action and keyParamsId 1.
                val action = it.getString(
                    "keyParamsInfo",
                    "actionUserCenterWelfareGift"
                )
                val index = it.getInt("keyParamsId", 1)
                val bundle = Bundle()
                bundle.putString("keyAction", action)
                bundle.putInt("keyParamsId", index)
                showWelfareCenter(bundle)
            }
        }
        // The presenter answers through pointsInfo below; a null presenter means no points request
        // is made.
        mPresenter?.pointsInfo()
    }

    override fun setListener() {
        close.setOnClickListener {
            requireActivity().finish()
        }
        accountLayout.setOnClickListener {
            val id = getId("cfAccountContainerFragment")
            // Clicking the tab already on screen does nothing, so the tab highlight is not reset
            // and no duplicate entry is pushed.
            if (id == currentPageId) {
                return@setOnClickListener
            }
            selectDefStatus()
            accountIcon.setImageResource(getDrawableId("cf_new_self_black_icon"))
            accountText.setTextColor(Color.BLACK)
            navController.navigate(id)
        }
        welfareLayout.setOnClickListener {
            showWelfareCenter()
        }
        pubLayout.setOnClickListener {
            showPubPage()
        }
        // The group chat tab only shows a message; it neither navigates nor changes the highlight.
        groupChatLayout.setOnClickListener {
            showMessage("暂未开启")
        }
        scoreLayout.setOnClickListener {
            showScoreCenterPage()
        }
        serviceLayout.setOnClickListener {
            CFSdk.getInstance().openCustomerService(requireActivity())
        }
        // This is the only place currentPageId changes, so every guard in the tab methods relies
        // on this listener being attached.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            currentPageId = destination.id
        }
    }

    /**
     * These are the only topics onLanding reacts to; any other topic falls through the when
     * without effect.
     */
    private val topics = arrayOf(
        "enterShareInvite",
        "enterScoreRuleDesc"
    )

    override fun onLanding(topic: String, msgCode: Int, resultCode: Int, obj: Any?) {
        when (topic) {
            "enterShareInvite" -> {
                // Only a Bundle payload is forwarded to the welfare page; a null or non-Bundle
                // payload is dropped.
                obj?.let {
                    if (it is Bundle) {
                        showWelfareCenter(it)
                    }
                }
            }
            "enterScoreRuleDesc" -> {
                // The rule page gets its address under keyParamsId. No tab is re-highlighted, and
                // the listener moves currentPageId to the rule page, so the next tab click
                // navigates even to the highlighted tab.
                val bundle = Bundle()
                bundle.putString(
                    "keyParamsId",
                    "https://rules.example/h5/rules/pointsRules.html"
                )
                navController.navigate(getId("cfWelfareRuleDescFragment"), bundle)
            }
        }
    }

    override fun pointsInfo(pointsInfo: CFPointsInfo) {
        // postValue lets the presenter call back from a background thread; LiveData delivers the
        // value on the main thread.
        shareViwModel.points.postValue(pointsInfo)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops landing messages from reaching this fragment after it is destroyed.
        Taraxacum.unregisterLandingListener(this, topics)
    }

    override fun createPresenter(): CFCenterContainerPresenter = CFCenterContainerPresenter(this)

    override fun getLayoutIdByStringId(): String = "fragment_cf_center_container"

    /**
     * The default empty bundle lets a tab click reuse the same path as the deep link and the
     * share-invite message.
     */
    private fun showWelfareCenter(bundle: Bundle = Bundle()) {
        val id = getId("cfWelfareContainerFragment")
        if (id == currentPageId) {
            return
        }
        // The reset must come before the highlight, otherwise the grey reset would overwrite the
        // black icon just set.
        selectDefStatus()
        welfareIcon.setImageResource(getDrawableId("cf_new_welfare_black_icon"))
        welfareText.setTextColor(Color.BLACK)
        navController.navigate(id, bundle)
    }

    private fun showPubPage() {
        val id = getId("cfPubFragment")
        if (id == currentPageId) {
            return
        }
        selectDefStatus()
        pubIcon.setImageResource(getDrawableId("cf_new_pub_black_icon"))
        pubText.setTextColor(Color.BLACK)
        navController.navigate(id)
    }

    private fun showGroupChatPage() {
        val id = getId("cfGroupChatFragment")
        if (id == currentPageId) {
            return
        }
        selectDefStatus()
        groupChatIcon.setImageResource(getDrawableId("cf_new_group_chat_black_icon"))
        groupChatText.setTextColor(Color.BLACK)
        navController.navigate(id)
    }

    private fun showScoreCenterPage() {
        val id = getId("cfScoreContainerFragment")
        if (id == currentPageId) {
            return
        }
        selectDefStatus()
        scoreIcon.setImageResource(getDrawableId("cf_new_points_black_icon"))
        scoreText.setTextColor(Color.BLACK)
        navController.navigate(id)
    }

    /**
     * Covers the five navigating tabs, group chat included; the service and close buttons have no
     * selected state.
     */
    private fun selectDefStatus() {
        accountIcon.setImageResource(getDrawableId("cf_new_self_grey_icon"))
        accountText.setTextColor(getColorId("cf_new_color_grey_7D"))
        welfareIcon.setImageResource(getDrawableId("cf_new_welfare_grey_icon"))
        welfareText.setTextColor(getColorId("cf_new_color_grey_7D"))
        pubIcon.setImageResource(getDrawableId("cf_new_pub_grey_icon"))
        pubText.setTextColor(getColorId("cf_new_color_grey_7D"))
        groupChatIcon.setImageResource(getDrawableId("cf_new_group_chat_grey_icon"))
        groupChatText.setTextColor(getColorId("cf_new_color_grey_7D"))
        scoreIcon.setImageResource(getDrawableId("cf_new_points_grey_icon"))
        scoreText.setTextColor(getColorId("cf_new_color_grey_7D"))
    }
}
