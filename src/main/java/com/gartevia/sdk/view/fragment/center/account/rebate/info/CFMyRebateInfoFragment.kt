/*
 * Shows the details of one rebate. initView looks up the views by string id. loadingData parses
 * the rebate from the "keyParamsInfo" JSON argument and fills in name, game, amounts, validity,
 * delivery method and status. The amount paid is worked out from the global game discount.
 * setListener's copy button uses the parsed rebate, and onResume pushes this page's title to the
 * activity-scoped center view model. initView has to run before loadingData and setListener,
 * because both use the lateinit views.
 */
package com.gartevia.sdk.view.fragment.center.account.rebate.info

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFRebateInfo
import com.gartevia.sdk.utils.CFCopyUtil
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.google.gson.Gson

/**
 * 描述：我的返利-详情页
 */
class CFMyRebateInfoFragment : CFKitFragment<CFMyRebateInfoPresenter>(), CFMyRebateInfoContract.View{

    /**
     * Scoped to the activity, so the title set in onResume reaches the hosting center screen.
     */
    private val shareViewModel : CFCenterViewModel by activityViewModels()

    /**
     * Set only in loadingData, and only when the "keyParamsInfo" argument is present.
     */
    private lateinit var rebateInfo : CFRebateInfo
    private lateinit var icon : AppCompatImageView
    private lateinit var name : AppCompatTextView
    private lateinit var game : AppCompatTextView
    private lateinit var instructions : AppCompatTextView
    private lateinit var rechargePrice : AppCompatTextView
    private lateinit var validTime : AppCompatTextView
    private lateinit var grantMethod : AppCompatTextView
    private lateinit var applyApply : AppCompatTextView
    private lateinit var copyCode : AppCompatTextView
    private lateinit var specialLabel : AppCompatTextView
    private lateinit var special : AppCompatTextView

    /**
     * The layout is resolved by its resource name, not by an R id, just like the views below.
     */
    override fun getLayoutIdByStringId() = "fragment_cf_my_rebate_info"

    override fun initView() {
        icon = findViewByStringId("cfMyRebateInfoFgIcon")
        name = findViewByStringId("cfMyRebateInfoFgName")
        game = findViewByStringId("cfMyRebateInfoFgGame")
        applyApply = findViewByStringId("cfMyRebateInfoFgApplyStatus")
        instructions = findViewByStringId("cfMyRebateInfoFgRebateInstructions")
        rechargePrice = findViewByStringId("cfMyRebateInfoFgRechargePrice")
        validTime = findViewByStringId("cfMyRebateInfoFgActivityValidTime")
        grantMethod = findViewByStringId("cfMyRebateInfoFgGrantMethod")
        copyCode = findViewByStringId("cfMyRebateInfoFgCopyCode")
        specialLabel = findViewByStringId("cfMyRebateInfoFgSpecialInstructionsLabel")
        special = findViewByStringId("cfMyRebateInfoFgSpecialInstructions")
    }

    override fun loadingData() {
        val keyParamsInfo = arguments?.getString("keyParamsInfo")
        if(keyParamsInfo != null){
            rebateInfo = Gson().fromJson(keyParamsInfo,CFRebateInfo::class.java)
            //图标
            SdkRuntimeParams.imageEngine.load(icon.context,rebateInfo.icon,icon)
            //返利名称
            name.text = rebateInfo.rebateName
            //返利游戏
            game.text = rebateInfo.gameName
            //返利明细
            instructions.text = rebateInfo.rebateContent
            //充值金额
            //判断是否有折扣
            //如果有折扣
            val hashDiscount = SdkRuntimeParams.gameDiscountInfo.discountType
            //应付金额
            val userPayment = if(hashDiscount){
                // Discount is in thousandths, e.g. requireAmount 10000 with discountValue 800
                // gives 10000*800/1000 = 8000.
                rebateInfo.requireAmount * SdkRuntimeParams.gameDiscountInfo.discountValue / 1000
            }else{
                rebateInfo.requireAmount
            }
            // Amounts are in hundredths of a yuan, so the example above shows
            // "￥100.00元(实付80.00元)". Without a discount both figures are the same.
            rechargePrice.text = "￥${String.format("%.2f",rebateInfo.requireAmount.toDouble()/100)}元(实付${String.format("%.2f",userPayment.toDouble()/100)}元)"
            //有效期
            val startTime = CFDateUtil.timeMillis2Time("yyyy.MM.dd",rebateInfo.validStartTime * 1000)
            // Start and end times are in seconds and are scaled to milliseconds before formatting;
            // the range is shown as "start-end".
            val endTime = CFDateUtil.timeMillis2Time("yyyy.MM.dd",rebateInfo.validEndTime * 1000)
            validTime.text = "$startTime-$endTime"
            //特殊说明
            special.text = rebateInfo.specialDesc
            //发放方式
            grantMethod.text = rebateInfo.deliverTypeDesc
            //申请状态/兑换的卡密
            if(rebateInfo.auditStatus == 1){
                //申请中
                applyApply.text = getString("cf_applying_in_progress")
                // While the application is under review there is no code yet, so the copy button
                // is hidden.
                copyCode.visibility = View.GONE
            }else{
                // When realDeliverType is 1, the value is shown as plain text, and the copy button
                // keeps the visibility it has in the layout.
                if(rebateInfo.realDeliverType == 1){
                    //直接显示发放值
                    applyApply.text = rebateInfo.realDeliverValue
                }else{
                    // Any other delivery type is shown as a gift code through the format string,
                    // and the copy button is shown.
                    copyCode.visibility = View.VISIBLE
                    //兑换码
                    applyApply.text = String.format(getString("cf_gift_pack_code_format"),rebateInfo.realDeliverValue)
                }
            }
        }
    }

    override fun setListener() {
        copyCode.setOnClickListener {
            // Copies the same realDeliverValue that the status label shows.
            CFCopyUtil.getInstance().copy(rebateInfo.realDeliverValue)
            CFToast.show(requireContext(),"复制礼包码成功")
        }
    }

    /**
     * The title is set on every resume so the header is restored when returning to this page.
     */
    override fun onResume() {
        super.onResume()
        //设置标题
        shareViewModel.accountUpdateTitle.value = shareViewModel.TitleModel(getString("cf_return_welfare_info"), showReturn = true)
    }

    override fun createPresenter(): CFMyRebateInfoPresenter {
        return CFMyRebateInfoPresenter(this)
    }

}
