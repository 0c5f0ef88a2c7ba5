/*
 * Shows the details of one voucher and lets the user claim it. In loadingData the voucher arrives
 * as JSON in the fragment arguments and is parsed into voucherInfo. drawLayout then fills the
 * views from that object. A tap on the claim button goes through the presenter. On success,
 * receiveVoucherSuccess swaps in the returned voucher and draws the layout again. On each resume
 * the fragment also pushes its title into a view model shared at activity scope.
 */
package com.gartevia.sdk.view.fragment.center.welfare.voucher.info

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.pojo.ReceiveVoucher
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.AutoResizePriceTextView
import com.google.gson.Gson
import java.util.Locale

class CFWelfareVoucherInfoFragment : CFKitFragment<CFWelfareVoucherInfoPresenter>(),
    CFWelfareVoucherInfoContract.View {

    /**
     * Scoped to the host activity, so the title written in onResume reaches whatever else observes
     * that same view model.
     */
    private val shareViewModel by activityViewModels<CFCenterViewModel>()

    /**
     * Set only in loadingData or receiveVoucherSuccess; drawLayout and the claim click both read
     * it.
     */
    private lateinit var voucherInfo: CFVoucherInfo

    private lateinit var parent: ConstraintLayout
    private lateinit var scene: AppCompatTextView
    private lateinit var periodOfValidity: AppCompatTextView
    private lateinit var tag: AppCompatTextView
    private lateinit var unit: AppCompatTextView
    private lateinit var price: AutoResizePriceTextView
    private lateinit var threshold: AppCompatTextView

    private lateinit var voucherType: AppCompatTextView
    private lateinit var validTime: AppCompatTextView
    private lateinit var method: AppCompatTextView
    private lateinit var fitGamesLayout: LinearLayoutCompat
    private lateinit var fitGames: AppCompatTextView

    private lateinit var receiveBtn: AppCompatButton

    private lateinit var statusIcon: AppCompatImageView

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_welfare_voucher_info"
    }

    override fun initView() {
        parent = findViewByStringId("cfVoucherLayoutContentLayout") as ConstraintLayout
        scene = findViewByStringId("cfVoucherLayoutScene") as AppCompatTextView
        periodOfValidity = findViewByStringId("cfVoucherLayoutValidity") as AppCompatTextView
        tag = findViewByStringId("cfVoucherLayoutTag") as AppCompatTextView
        unit = findViewByStringId("cfVoucherLayoutUnit") as AppCompatTextView
        price = findViewByStringId("cfVoucherLayoutPrice") as AutoResizePriceTextView
        threshold = findViewByStringId("cfVoucherLayoutThreshold") as AppCompatTextView
        voucherType = findViewByStringId("cfWelfareVoucherInfoFgVoucherType") as AppCompatTextView
        validTime = findViewByStringId("cfWelfareVoucherInfoFgValidTime") as AppCompatTextView
        method = findViewByStringId("cfWelfareVoucherInfoFgUseMethod") as AppCompatTextView
        fitGamesLayout = findViewByStringId("cfWelfareVoucherInfoFgFitGameAreaLayout") as LinearLayoutCompat
        fitGames = findViewByStringId("cfWelfareVoucherInfoFgFitGameArea") as AppCompatTextView
        receiveBtn = findViewByStringId("cfWelfareVoucherInfoFgReceive") as AppCompatButton
        statusIcon = findViewByStringId("cfVoucherLayoutStatusIcon") as AppCompatImageView
    }

    override fun loadingData() {
        // With no "keyParamsInfo" argument, nothing is parsed and the views keep their layout
        // defaults.
        val param = arguments?.getString("keyParamsInfo")
        if (param != null) {
            voucherInfo = Gson().fromJson(param, CFVoucherInfo::class.java)
            drawLayout()
        }
    }

    override fun setListener() {
        receiveBtn.setOnClickListener {
            // Uses the id of the current voucherInfo, which receiveVoucherSuccess may have
            // replaced.
            mPresenter?.receiveVoucher(voucherInfo.voucherId)
        }
    }

    private fun drawLayout() {
        scene.text = voucherInfo.gameName
        // Amounts are held in hundredths, so a reduceAmount of 1500 shows as 15.0.
        price.setAmount(voucherInfo.reduceAmount.toDouble() / 100)
        if (CFTextUtil.isNullOrBlank(voucherInfo.voucherTag)) tag.visibility = View.GONE
        else {
            tag.visibility = View.VISIBLE
            tag.text = voucherInfo.voucherTag
        }
        // A zero or negative requireAmount means no spending threshold.
        if (voucherInfo.requireAmount.let { it <= 0 }) {
            threshold.text = "无门槛"
        } else {
            // The CHINA locale keeps a dot as the decimal separator; a requireAmount of 2000
            // formats its number as 20.00.
            threshold.text = String.format(
                Locale.CHINA,
                "满%.2f可用",
                voucherInfo.requireAmount.toDouble() / 100
            )
        }
        // Type 1 lists the games it fits; every other value is treated as the single-game kind and
        // hides that list.
        if (voucherInfo.voucherType == 1) {
            voucherType.text = "平台券"
            fitGamesLayout.visibility = View.VISIBLE
            val sbu = StringBuilder()
            // Each name gets a trailing separator, so ["A","B"] builds "A、B、" before the last one
            // is cut, giving "A、B".
            for (fitGame in voucherInfo.fitGames) {
                sbu.append("${fitGame.gameName}、")
            }
            // drop the trailing separator; an empty list leaves nothing to strip
            val lastSeparator = sbu.lastIndexOf("、")
            val str = if (lastSeparator < 0) sbu.toString() else sbu.substring(0, lastSeparator)
            fitGames.text = str
        } else {
            voucherType.text = "单游券"
            fitGamesLayout.visibility = View.GONE
        }
        // The flag only changes the usage text shown here; it has no effect on the button.
        if (voucherInfo.isRepeated) {
            method.text = "游戏支付时选择代金券抵扣使用（使用后可再次领取）"
        } else {
            method.text = "游戏支付时选择代金券抵扣使用"
        }
        // valid times are in seconds
        val end =
            CFDateUtil.timeMillis2Time("yyyy.MM.dd HH:mm:ss", voucherInfo.validEndTime * 1000)
        val start =
            CFDateUtil.timeMillis2Time("yyyy.MM.dd HH:mm:ss", voucherInfo.validStartTime * 1000)
        // Status 3 is the claimed state: the button is disabled and greyed, and absolute dates are
        // shown whatever validType is.
        if (voucherInfo.voucherStatus == 3) {
            receiveBtn.text = "已领取"
            receiveBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d_31_bg"))
            receiveBtn.isClickable = false
            receiveBtn.isEnabled = false
            periodOfValidity.text = "${end}到期"
            validTime.text = "$start - $end"
            // Nothing in this file resets these colours, so the grey look stays on later redraws
            // of the same view.
            grey()
        } else {
            // Type 1 is a fixed start-to-end window; otherwise validity is counted as validDays
            // from the moment of claiming.
            if (voucherInfo.validType == 1) {
                periodOfValidity.text = "${end}到期"
                validTime.text = "$start - $end"
            } else {
                val time = "领取后${voucherInfo.validDays}天有效"
                periodOfValidity.text = time
                validTime.text = time
            }
        }
    }

    /**
     * Recolours only the voucher card's views; the detail rows below it keep their colours.
     */
    private fun grey() {
        val greyColor = getColorId("cf_new_color_grey_7D")
        parent.setBackgroundResource(getDrawableId("cf_new_voucher_grey_split_bg"))
        scene.setTextColor(greyColor)
        periodOfValidity.setTextColor(greyColor)
        tag.setTextColor(greyColor)
        tag.setBackgroundResource(getDrawableId("cf_new_shape_grey_7d_4"))
        unit.setTextColor(greyColor)
        price.setTextColor(greyColor)
        threshold.setTextColor(greyColor)
        statusIcon.visibility = View.VISIBLE
        statusIcon.setImageResource(getDrawableId("cf_new_voucher_receive_icon"))
    }

    override fun showLoading() {
    }

    override fun receiveVoucherSuccess(receiveResponse: ReceiveVoucher) {
        // A server-supplied message takes priority; otherwise the local text depends on whether
        // the voucher can be claimed again.
        if (receiveResponse.isToast) showToast(receiveResponse.toastMsg)
        else {
            if (receiveResponse.voucherInfo.isRepeated) showToast("重进代金券页面&使用后都可再次领取")
            else showToast("领取成功")
        }
        // Redrawing from the returned voucher lets a status of 3 switch the screen to its claimed,
        // greyed form.
        voucherInfo = receiveResponse.voucherInfo
        drawLayout()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so this screen's title is set again after returning from another
        // page in the same activity.
        val data = shareViewModel.WelfareTitle(getString("cf_voucher_info"), true)
        shareViewModel.welfareUpdateTitle.value = data
    }

    override fun createPresenter(): CFWelfareVoucherInfoPresenter {
        return CFWelfareVoucherInfoPresenter(this)
    }
}
