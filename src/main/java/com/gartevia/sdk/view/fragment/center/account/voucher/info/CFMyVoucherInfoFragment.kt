/*
 * Shows the details of one voucher that arrives as JSON in the fragment arguments. initView binds
 * every view by its resource name and fetches the NavController. loadingData parses the argument
 * into voucherInfo, fills the text fields and applies either a grey style (used or expired) or a
 * red style. onResume publishes a title-bar model to the activity-scoped CFCenterViewModel, and
 * that model's action re-serializes voucherInfo and navigates to the detailed-info destination.
 * voucherInfo is the state shared by loadingData, showTitle and the click listener.
 */
package com.gartevia.sdk.view.fragment.center.account.voucher.info

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.AutoResizePriceTextView
import com.google.gson.Gson
import java.util.Locale

internal class CFMyVoucherInfoFragment:CFKitFragment<CFMyVoucherInfoPresenter>(),CFMyVoucherInfoContract.View{

    private lateinit var parent:ConstraintLayout

    private lateinit var scene: AppCompatTextView

    private lateinit var periodOfValidity:AppCompatTextView

    private lateinit var tag:AppCompatTextView

    private lateinit var unit: AppCompatTextView

    private lateinit var price: AutoResizePriceTextView

    private lateinit var threshold:AppCompatTextView

    private lateinit var statusIcon:AppCompatImageView

    private lateinit var voucherType:AppCompatTextView

    private lateinit var time:AppCompatTextView

    private lateinit var method:AppCompatTextView

    private lateinit var fitGamesLayout: LinearLayoutCompat

    private lateinit var fitGames:AppCompatTextView

    private lateinit var receiveBtn:AppCompatTextView

    private lateinit var navController: NavController

    /**
     * Assigned only in loadingData, and only when the keyParamsInfo argument exists. showTitle and
     * actionClick read it, so it must be set before they run, or the lateinit access throws.
     */
    private lateinit var voucherInfo: CFVoucherInfo

    /**
     * Scoped to the activity, so the title model written in showTitle reaches whatever else
     * observes this activity's CFCenterViewModel.
     */
    private val shareViewModel: CFCenterViewModel by activityViewModels()

    override fun initView() {
        parent = findViewByStringId("cfVoucherLayoutContentLayout") as ConstraintLayout

        scene = findViewByStringId("cfVoucherLayoutScene") as AppCompatTextView

        periodOfValidity = findViewByStringId("cfVoucherLayoutValidity") as AppCompatTextView

        tag = findViewByStringId("cfVoucherLayoutTag") as AppCompatTextView

        unit = findViewByStringId("cfVoucherLayoutUnit") as AppCompatTextView

        price = findViewByStringId("cfVoucherLayoutPrice") as AutoResizePriceTextView

        threshold = findViewByStringId("cfVoucherLayoutThreshold") as AppCompatTextView

        statusIcon = findViewByStringId("cfVoucherLayoutStatusIcon") as AppCompatImageView

        voucherType = findViewByStringId("cfMyVoucherInfoFgVoucherType") as AppCompatTextView

        time = findViewByStringId("cfMyVoucherInfoFgValidTime") as AppCompatTextView

        method = findViewByStringId("cfMyVoucherInfoFgUseMethod") as  AppCompatTextView

        fitGamesLayout = findViewByStringId("cfMyVoucherInfoFgFitGameAreaLayout") as LinearLayoutCompat

        fitGames = findViewByStringId("cfMyVoucherInfoFgFitGameArea") as AppCompatTextView

        receiveBtn = findViewByStringId("cfMyVoucherInfoFgReceive") as AppCompatTextView

        // requireView needs the fragment's view to exist already, so initView must run after the
        // view is created.
        navController = Navigation.findNavController(requireView())
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_my_voucher_info"
    }

    override fun setListener() {

    }

    override fun loadingData() {
        val params = arguments
        val paramsJson = params?.getString("keyParamsInfo")
        // If the bundle or the key is missing, no field is bound and the layout keeps its default
        // content.
        paramsJson?.let {paramsInfo ->
            voucherInfo = Gson().fromJson(paramsInfo,CFVoucherInfo::class.java)

            scene.text = voucherInfo.voucherName
            // The timestamps are in seconds and are scaled to milliseconds before formatting; for
            // example, 1700000000 becomes 1700000000000.
            val dataEnd = CFDateUtil.timeMillis2Time("yyyy.MM.dd HH:mm:ss",voucherInfo.validEndTime * 1000)
            periodOfValidity.text = "${dataEnd}到期"

            val validTime = "${CFDateUtil.timeMillis2Time("yyyy.MM.dd HH:mm:ss",voucherInfo.validStartTime * 1000)} - $dataEnd"
            time.text = validTime

            // Amounts are stored in hundredths, so a reduceAmount of 1500 is shown as 15.0.
            price.setAmount(voucherInfo.reduceAmount/100.0)

            // A zero or negative requireAmount means the voucher has no spending threshold.
            if (voucherInfo.requireAmount <= 0){
                threshold.text = "无门槛"
            } else {
                // For example, 5000 formats as 50.00 inside the template. Locale.CHINA keeps the
                // decimal separator a period whatever the device locale is.
                threshold.text = String.format(Locale.CHINA,"满%.2f可用",(voucherInfo.requireAmount / 100.0))
            }

            //1=平台券，其他=单游券
            if (voucherInfo.voucherType == 1) {
                voucherType.text = "平台券"
                fitGamesLayout.visibility = View.VISIBLE

                // Each name is followed by the separator. For games A and B the builder holds
                // "A、B、", and the trailing separator is cut below to give "A、B".
                val stringBuilder = StringBuilder()
                for (game in voucherInfo.fitGames){
                    stringBuilder.append("${game.gameName}、")
                }

                val lastSeparator = stringBuilder.lastIndexOf("、")
                // An empty fitGames list leaves the builder empty, so lastIndexOf returns -1 and
                // the text becomes empty instead of substring failing.
                val gameStr = if (lastSeparator >= 0) stringBuilder.substring(0,lastSeparator) else ""

                fitGames.text = gameStr
            }else {
                voucherType.text = "单游券"
                fitGamesLayout.visibility = View.GONE
            }

            if (voucherInfo.isRepeated){
                method.text = "游戏支付时选择代金券抵扣使用（使用后可再次领取）"
            }else {
                method.text = "游戏支付时选择代金券抵扣使用"
            }

            if (CFTextUtil.isNullOrBlank(voucherInfo.voucherTag)){
                tag.visibility = View.GONE
            }else {
                tag.visibility = View.VISIBLE
                tag.text = voucherInfo.voucherTag
            }

            // The button is greyed and disabled for every queryType; the branches below change
            // only its label and the card styling.
            receiveBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d_31_bg"))
            receiveBtn.isClickable = false
            receiveBtn.isEnabled = false

            // Types 2 and 3 get the grey style; every other value is labelled as received and uses
            // the red style.
            if (voucherInfo.queryType == 2 || voucherInfo.queryType == 3) {
                grey(voucherInfo.queryType)
            }else {
                receiveBtn.text = "已领取"
                normal()
            }
        }

    }

    /**
     * Applies one grey colour to all the card text and shows the status icon. Type 2 selects the
     * used icon and label; any other value (only 3 reaches here) selects the expired ones.
     */
    private fun grey(type:Int){
        val colorId = getColorId("cf_new_color_grey_7D")

        parent.setBackgroundResource(getDrawableId("cf_new_voucher_grey_split_bg"))

        scene.setTextColor(colorId)

        periodOfValidity.setTextColor(colorId)

        tag.setTextColor(colorId)
        tag.setBackgroundResource(getDrawableId("cf_new_shape_grey_7d_4"))

        unit.setTextColor(colorId)

        price.setTextColor(colorId)

        threshold.setTextColor(colorId)

        statusIcon.visibility = View.VISIBLE

        if (type == 2){
            statusIcon.setImageResource(getDrawableId("cf_new_voucher_used_icon"))
            receiveBtn.text = "已使用"
        } else {
            statusIcon.setImageResource(getDrawableId("cf_new_voucher_overdue_icon"))
            receiveBtn.text = "已过期"
        }
    }

    /**
     * Counterpart of grey: it sets the red palette and hides the status icon that grey makes
     * visible.
     */
    private fun normal(){
        parent.setBackgroundResource(getDrawableId("cf_new_voucher_red__split_bg"))

        scene.setTextColor(getColorId("cf_new_color_red_ff603d"))

        periodOfValidity.setTextColor(getColorId("cf_new_color_grey_79"))

        tag.setTextColor(getColorId("cf_new_color_red_ff603d"))
        tag.setBackgroundResource(getDrawableId("cf_new_shape_red_ff603d_4"))

        unit.setTextColor(getColorId("cf_new_color_red_d82e08"))

        price.setTextColor(getColorId("cf_new_color_red_d82e08"))

        threshold.setTextColor(getColorId("cf_new_color_red_d82e08"))

        statusIcon.visibility = View.GONE
    }

    /**
     * Passes voucherInfo under the same keyParamsInfo key that loadingData reads, so the next
     * screen receives it in the same JSON form.
     */
    private val actionClick  = View.OnClickListener {
        val bundle = Bundle()
        val gson = Gson()
        bundle.putString("keyParamsInfo",gson.toJson(voucherInfo) )

        val destinationId = getId("cfMyVoucherDetailedInfoFragment")
        // A destination id of -1 is only logged, and navigation is skipped.
        if (destinationId == -1){
            println("导航目的地的id为-1")
        }else {
            navController.navigate(destinationId,bundle)
        }
    }

    /**
     * The title is published again on every resume, so coming back to this screen restores its own
     * title in the shared model.
     */
    override fun onResume() {
        super.onResume()
        showTitle()
    }

    private fun showTitle(){
        val titleStr = getString("cf_voucher_info")
        val actionStr = getString("cf_use_detailed_details")
        // Passes voucherInfo.split and actionClick into the model; actionClick becomes the handler
        // for the title's action text.
        val model = shareViewModel.TitleModel(titleStr,actionStr,true,voucherInfo.split,false,actionClick)
        shareViewModel.accountUpdateTitle.value = model
    }

    override fun createPresenter(): CFMyVoucherInfoPresenter {
        return CFMyVoucherInfoPresenter(this)
    }
}
