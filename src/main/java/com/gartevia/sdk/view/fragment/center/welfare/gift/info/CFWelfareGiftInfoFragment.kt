/*
 * Shows one welfare gift pack, passed in as JSON in the fragment arguments, and lets the user
 * claim it or copy its code. initView must run before loadingData and setListener, because both
 * use the lateinit views it binds. loadingData parses the gift and sets up the receive button from
 * the gift's status, and the click listener branches on that same status. When a claim goes
 * through, the presenter calls receiveGiftSuccess, which switches the page to the copy state and
 * broadcasts the result. onResume sends this page's title to a view model shared across the
 * activity.
 */
package com.gartevia.sdk.view.fragment.center.welfare.gift.info

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFGiftInfo
import com.gartevia.sdk.pojo.CFGiftReceive
import com.gartevia.sdk.utils.CFCopyUtil
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.google.gson.Gson
import java.util.Locale

class CFWelfareGiftInfoFragment : CFKitFragment<CFWelfareGiftInfoPresenter>(),
    CFWelfareGiftInfoContract.View {
    private lateinit var receiveBtn: AppCompatTextView
    private val shareViewModel: CFCenterViewModel by activityViewModels()
    /**
     * Assigned only in loadingData when JSON is present. The listener reads it at click time, so
     * the status change made in receiveGiftSuccess decides what later clicks do.
     */
    private lateinit var giftInfo: CFGiftInfo

    private lateinit var contentLayout: ConstraintLayout
    private lateinit var type: AppCompatTextView
    private lateinit var content: AppCompatTextView
    private lateinit var useMethod: AppCompatTextView
    private lateinit var icon: AppCompatImageView

    /**
     * Stays -1 until loadingData reads it. It is passed to the presenter and comes back unchanged
     * in receiveGiftSuccess and its event.
     */
    private var position = -1
    private lateinit var code: AppCompatTextView
    private lateinit var copy: AppCompatTextView

    private lateinit var tips: AppCompatTextView
    private lateinit var codeLabel: AppCompatTextView
    private lateinit var giftCode: AppCompatTextView
    private lateinit var validTime: AppCompatTextView
    private lateinit var giftContent: AppCompatTextView

    override fun initView() {
        contentLayout = findViewByStringId("giftPackLayoutContentLayout")
        type = findViewByStringId("giftPackLayoutType")
        icon = findViewByStringId("giftPackLayoutIcon")
        code = findViewByStringId("giftPackLayoutCode")
        // The header's own code and copy views stay hidden, since the code is shown in giftCode
        // further down.
        code.visibility = View.GONE
        content = findViewByStringId("giftPackLayoutDesc")
        copy = findViewByStringId("giftPackLayoutCopy")
        copy.visibility = View.GONE

        codeLabel = findViewByStringId("cfWelfareGiftInfoFgCodeLabel")
        giftCode = findViewByStringId("cfWelfareGiftInfoFgGiftCode")
        validTime = findViewByStringId("cfWelfareGiftInfoFgValidTime")
        giftContent = findViewByStringId("cfWelfareGiftInfoFgDesc")
        receiveBtn = findViewByStringId("cfWelfareGiftInfoFgReceive")
        useMethod = findViewByStringId("cfWelfareGiftInfoFgUseMethod")
    }

    override fun loadingData() {
        val json = arguments?.getString("keyParamsInfo")
        // The !! throws if the fragment has no arguments at all. A bundle that lacks the key gives
        // 0 from getInt, not null.
        position = arguments?.getInt("keyParamsId")!!

        json?.let {
            giftInfo = Gson().fromJson(json, CFGiftInfo::class.java)
            // Only giftType 5 gets the split gradient background and brown text. Other types keep
            // the layout defaults.
            if (giftInfo.giftType == 5) {
                contentLayout.setBackgroundResource(getDrawableId("cf_new_gift_gradient_split_bg"))
                type.setTextColor(Color.parseColor("#98641D"))
                content.setTextColor(Color.parseColor("#776651"))
            }

            type.setText(giftInfo.giftName)
            SdkRuntimeParams.imageEngine.load(icon.context, giftInfo.icon, icon)

            content.text = giftInfo.gameName
            useMethod.text = giftInfo.usage
            // 1: requirement not met, 2: can be received, otherwise already received
            when (giftInfo.status) {
                1 -> {
                    receiveBtn.text = "未达标"
                    receiveBtn.isClickable = false
                    receiveBtn.isEnabled = false
                    receiveBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d_31_bg"))

                    codeLabel.visibility = View.GONE
                    giftCode.visibility = View.GONE
                    // This text replaces the label set a few lines above. Integer division drops
                    // the remainder, so a requireAmount of 1999 shows 19.
                    var t = String.format(
                        Locale.CHINA, "还需充值%d元",
                        giftInfo.requireAmount / 100
                    )
                    receiveBtn.text = t
                }

                2 -> {
                    receiveBtn.text = "领取"
                    receiveBtn.isClickable = true
                    receiveBtn.isEnabled = true
                    receiveBtn.setBackgroundResource(getDrawableId("cf_new_selector_green_theme_31_bg"))

                    codeLabel.visibility = View.GONE
                    giftCode.visibility = View.GONE
                }

                else -> {
                    receiveBtn.text = "复制礼包码"
                    receiveBtn.isClickable = true
                    receiveBtn.isEnabled = true
                    receiveBtn.setBackgroundResource(getDrawableId("cf_new_selector_green_theme_31_bg"))

                    codeLabel.visibility = View.VISIBLE
                    giftCode.visibility = View.VISIBLE
                    giftCode.text = giftInfo.giftCode
                }
            }
            // validEndTime is multiplied by 1000 before formatting, so 1700000000 becomes
            // 1700000000000.
            var time = CFDateUtil.timeMillis2Time(
                "yyyy.MM.dd HH:mm:ss",
                giftInfo.validEndTime * 1000
            )
            validTime.text = "${time}前使用"

            giftContent.text = giftInfo.giftContent
        }
    }

    override fun setListener() {
        // The status is read on each click, not when the listener is set, so a successful claim
        // changes the branch used next time.
        receiveBtn.setOnClickListener {
            when (giftInfo.status) {
                // Status 1 does nothing here, and the button is also disabled in that state.
                1 -> {}
                2 -> {
                    // If there is no presenter, the safe call skips the request silently.
                    mPresenter?.receiveGift(giftInfo.giftId, position)
                }

                else -> {
                    CFCopyUtil.getInstance().copy(giftInfo.giftCode)
                    CFToast.show(requireContext(), "复制成功")
                }
            }
        }
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_welfare_gift_info"
    }

    override fun createPresenter(): CFWelfareGiftInfoPresenter? {
        return CFWelfareGiftInfoPresenter(this)
    }

    override fun showLoading() {

    }

    /**
     * Puts the page in the same state as the already-received branch of loadingData, using the
     * code from the response.
     */
    override fun receiveGiftSuccess(giftReceive: CFGiftReceive, position: Int) {
        receiveBtn.text = "复制礼包码"
        receiveBtn.isClickable = true
        receiveBtn.isEnabled = true
        receiveBtn.setBackgroundResource(getDrawableId("cf_new_selector_green_theme_31_bg"))

        // Setting status to 3 sends later clicks to the copy branch.
        giftInfo.status = 3

        codeLabel.visibility = View.VISIBLE
        giftCode.visibility = View.VISIBLE
        giftCode.text = giftReceive.giftCode

        // The position is included so listeners elsewhere can update the matching list item.
        Taraxacum.dispatchEvent("receiveGiftSuccess", 0, position, giftReceive)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the shared header shows this page's title again after
        // another page has changed it.
        var title = getString("cf_gift_pack_info")
        var cfWelfareLayoutEntity = shareViewModel.WelfareTitle(title, true)
        shareViewModel.welfareUpdateTitle.value = cfWelfareLayoutEntity
    }
}
