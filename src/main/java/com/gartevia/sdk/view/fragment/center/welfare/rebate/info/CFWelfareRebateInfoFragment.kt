/*
 * Shows the details of one rebate offer and lets the user act on it. loadingData parses a JSON
 * rebate from the fragment arguments and fills the views with prices, validity dates, and the
 * current role and server. It then sets up the apply button from the delivery type and then from
 * the status. The views are lateinit, so initView must run before loadingData and setListener, and
 * loadingData must set rebateInfo before any click. A click either sends a request through the
 * presenter, opens customer service, or switches to the request form; requestSuccess then shows a
 * toast and leaves the screen.
 */
package com.gartevia.sdk.view.fragment.center.welfare.rebate.info

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.activityViewModels

import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFRebateInfo
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.google.gson.Gson

import java.util.Locale

/**
 * Acts as the view side of the contract: it renders the data, and the presenter made in
 * createPresenter makes the request and calls requestSuccess back.
 */
class CFWelfareRebateInfoFragment : CFKitFragment<CFWelfareRebateInfoPresenter>(), CFWelfareRebateInfoContract.View {


    private lateinit var icon: AppCompatImageView
    private lateinit var name: AppCompatTextView
    private lateinit var game: AppCompatTextView
    private lateinit var descLayout: LinearLayoutCompat
    private lateinit var instructions: AppCompatTextView
    private lateinit var rechargePrice: AppCompatTextView
    private lateinit var validTime: AppCompatTextView
    private lateinit var specialLabel: AppCompatTextView
    private lateinit var special: AppCompatTextView
    private lateinit var requestLayout: LinearLayoutCompat
    private lateinit var account: AppCompatTextView
    private lateinit var roleName: AppCompatTextView
    private lateinit var serverId: AppCompatTextView
    private lateinit var accumulate: AppCompatTextView
    private lateinit var applyBtn: AppCompatTextView

    val htmlContent = """
<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">
    <meta name="viewport" content="width=device-width, initial-scale=1.0">
    <title>Rich Text Example</title>
    <style>
        .title {
            font-size: 24px;
            color: #4CAF50;
        }
        .subtitle {
            font-size: 20px;
            color: #2196F3;
        }
        .normal {
            font-size: 16px;
            color: #000000;
        }
        .highlight {
            font-size: 16px;
            color: #FF5722;
        }
    </style>
</head>
<body>
    <div class="content">
        <h1 class="title">This is a Title</h1>
        <h2 class="subtitle">This is a Subtitle</h2>
        <p class="normal">This is a normal paragraph with <span class="highlight">highlighted text</span> to emphasize a point.</p>
        <p class="normal">Here is an image from the web:</p>
        <img src="https://via.placeholder.com/300" alt="Placeholder Image">
    </div>
</body>
</html>
    """.trimIndent()


    /**
     * Scoped to the hosting activity, so the title set in onResume reaches whatever else in that
     * activity observes the same view model.
     */
    private val shareViewModel: CFCenterViewModel by activityViewModels()

    /**
     * Assigned only when the arguments carry keyParamsInfo; the click listener reads it, so a
     * click before that assignment throws.
     */
    private lateinit var rebateInfo: CFRebateInfo
    /**
     * Nullable because it is set from arguments?.getInt, which yields null when the fragment has
     * no arguments.
     */
    private var position: Int? = -1
    /**
     * True means the request form is shown and a click submits it; false means the description is
     * shown. A click on a non-customer-service rebate can flip it to true.
     */
    private var isRequest: Boolean? = false
    override fun createPresenter(): CFWelfareRebateInfoPresenter {
        return CFWelfareRebateInfoPresenter(this)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_welfare_rebate_info"
    }

    override fun initView() {
        icon = findViewByStringId("cfWelfareRebateInfoFgIcon")
        name = findViewByStringId("cfWelfareRebateInfoFgName")
        game = findViewByStringId("cfWelfareRebateInfoFgGame")
        descLayout = findViewByStringId("cfWelfareRebateInfoFgDescLayout")
        instructions = findViewByStringId("cfWelfareRebateInfoFgRebateInstructions")
        rechargePrice = findViewByStringId("cfWelfareRebateInfoFgRechargePrice")
        validTime = findViewByStringId("cfWelfareRebateInfoFgActivityValidTime")
        specialLabel = findViewByStringId("cfWelfareRebateInfoFgSpecialInstructionsLabel")
        special = findViewByStringId("cfWelfareRebateInfoFgSpecialInstructions")
        requestLayout = findViewByStringId("cfWelfareRebateInfoFgRequestLayout")
        account = findViewByStringId("cfWelfareRebateInfoFgAccount")
        roleName = findViewByStringId("cfWelfareRebateInfoFgRoleName")
        serverId = findViewByStringId("cfWelfareRebateInfoFgServer")
        accumulate = findViewByStringId("cfWelfareRebateInfoFgAccumulate")
        applyBtn = findViewByStringId("cfWelfareRebateInfoFgApply")
    }

    override fun loadingData() {

        // When the fragment has arguments but a key is missing, Bundle returns 0 for getInt and
        // false for getBoolean. Nothing below runs unless the info string exists.
        val showInfo = arguments?.getString("keyParamsInfo")
        position = arguments?.getInt("keyParamsId")
        isRequest = arguments?.getBoolean("keyParamsStatus")
        if (showInfo != null) {
            rebateInfo = Gson().fromJson(showInfo, CFRebateInfo::class.java)
            SdkRuntimeParams.imageEngine.load(requireContext(), rebateInfo.icon, icon)
            name.text = rebateInfo.rebateName
            game.text = rebateInfo.gameName
            instructions.text = rebateInfo.rebateContent
            //发货类型：1-客服手动，2-系统自动，3-用户申请
            val discount = if (SdkRuntimeParams.gameDiscountInfo.discountType) {
                rebateInfo.requireAmount * SdkRuntimeParams.gameDiscountInfo.discountValue / 1000
            } else {
                rebateInfo.requireAmount
            }
            // Shows the full price and the discounted price. With the numbers above, it gives
            // "￥100.00元(实付80.00元)".
            rechargePrice.text =
                "￥${String.format("%.2f", rebateInfo.requireAmount / 100.0)}元(实付${
                    String.format(
                        "%.2f",
                        discount / 100.0
                    )
                }元)"
            // The validity times are in seconds, and the formatter takes milliseconds. Multiplying
            // by 1000L does the math in Long, so a value such as 1700000000 becomes 1700000000000
            // without Int overflow.
            val startTime = CFDateUtil.timeMillis2Time(
                "yyyy.MM.dd",
                rebateInfo.validStartTime * 1000L
            )
            val endTime = CFDateUtil.timeMillis2Time(
                "yyyy.MM.dd",
                rebateInfo.validEndTime * 1000L
            )
            validTime.text = "$startTime-$endTime"
            special.text = rebateInfo.specialDesc
            account.text = String.format(
                Locale.CHINA,
                getString("cf_account_format"),
                SdkRuntimeParams.loginUser.userName
            )

            // Reuses the validity range as the period over which payments are counted.
            accumulate.text = String.format(
                Locale.CHINA,
                getString("cf_payment_accumulate_time_format"),
                "$startTime-$endTime"
            )
            val serverFormat = getString("cf_server_format")

            // Without a chosen role, both the role and server fields show a prompt to enter the
            // game instead of empty text.
            if (CFTextUtil.isNullOrBlank(SdkRuntimeParams.gameRoleParam.roleName)) {
                roleName.text = "请进入游戏选择角色"
                serverId.text = String.format(
                    Locale.CHINA,
                    serverFormat,
                    "请进入游戏选择服务器"
                )
            } else {
                roleName.text = SdkRuntimeParams.gameRoleParam.roleName
                serverId.text = String.format(
                    Locale.CHINA,
                    serverFormat,
                    SdkRuntimeParams.gameRoleParam.serverName
                )
            }
            // Shows either the request form (account, role, server, period) or the rebate
            // description, never both.
            if (isRequest == true) {
                requestLayout.visibility = View.VISIBLE
                descLayout.visibility = View.GONE
            } else {
                requestLayout.visibility = View.GONE
                descLayout.visibility = View.VISIBLE
            }

            // Sets up the button from the delivery type. Any type other than 1, 2 or 3 leaves the
            // button as the layout defines it.
            when (rebateInfo.deliverType) {
                1 -> {
                    applyBtn.setBackgroundResource(getDrawableId("cf_new_selector_green_theme_31_bg"))
                    applyBtn.text = "联系客服"
                    applyBtn.isEnabled = true
                    applyBtn.isClickable = true
                }

                2 -> {
                    applyBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d_31_bg"))
                    applyBtn.text = "自动发放"
                    applyBtn.isEnabled = false
                    applyBtn.isClickable = false
                }

                3 -> {
                    applyBtn.setBackgroundResource(getDrawableId("cf_new_selector_green_theme_31_bg"))
                    applyBtn.text = "申请"
                    applyBtn.isEnabled = true
                    applyBtn.isClickable = true
                }
            }

            // Runs after the delivery-type block, so statuses 1, 3 and 4 override it with a
            // disabled grey button. Any other status keeps what the delivery type set.
            when (rebateInfo.status) {
                1 -> {
                    applyBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d_31_bg"))
                    // Same discount calculation as above, used to tell the user how much they
                    // actually paid against the unmet target.
                    val discount = if (SdkRuntimeParams.gameDiscountInfo.discountType) {
                        rebateInfo.requireAmount * SdkRuntimeParams.gameDiscountInfo.discountValue / 1000
                    } else {
                        rebateInfo.requireAmount
                    }
                    applyBtn.text =
                        "实付${String.format("%.2f", discount / 100.0)}元/未达标"
                    applyBtn.isEnabled = false
                    applyBtn.isClickable = false
                }

                3 -> {
                    applyBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d_31_bg"))
                    applyBtn.text = "已申请"
                    applyBtn.isEnabled = false
                    applyBtn.isClickable = false
                }

                4 -> {
                    applyBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d_31_bg"))
                    applyBtn.text = "已发放"
                    applyBtn.isEnabled = false
                    applyBtn.isClickable = false
                }
            }
        }

    }


    override fun setListener() {
        // The button only fires when it is enabled, which the shown code allows only for delivery
        // types 1 and 3 when the status is not 1, 3 or 4.
        applyBtn.setOnClickListener {
            if (isRequest == true) {
                // Needs position to be non-null, which holds only when the fragment has arguments.
                // The presenter later reports the result through requestSuccess.
                mPresenter?.requestRebate(rebateInfo.rebateId, position!!)
            } else {
                // Outside the request form, customer-service rebates open customer service instead
                // of applying.
                if (rebateInfo.deliverType == 1) {
                    CFSdk.getInstance().openCustomerService(requireContext())
                } else {
                    // The first click only switches to the request form so the user can check the
                    // account, role and server. The next click, now with isRequest true, sends the
                    // request.
                    isRequest = true
                    descLayout.visibility = View.GONE
                    requestLayout.visibility = View.VISIBLE
                }
            }

        }
    }

    override fun requestSuccess(position: Int) {
        showToast("申请成功")
        // Leaves this detail screen after a successful request.
        requireActivity().onBackPressed()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the center screen's title is set back to this page's title
        // whenever the user comes back to it.
        val title =
            shareViewModel.WelfareTitle(getString("cf_return_welfare_info"), true)
        shareViewModel.welfareUpdateTitle.value = title

    }


    override fun showLoading() {

    }


}
