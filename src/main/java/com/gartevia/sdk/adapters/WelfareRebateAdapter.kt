/*
 * Shows rebate entries in a single row layout. The status line shows either the payment still
 * required, adjusted by the runtime discount when one applies, or a qualified label. The action
 * button is first set by `deliverType`: contact customer service, automatic delivery (disabled),
 * or apply through the listener. A `status` of 3 or 4 then overrides the button as disabled. A row
 * tap reaches the listener with `isRequest` false.
 */
package com.gartevia.sdk.adapters

import android.graphics.Color
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.sdk.CFSdk
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFRebateInfo

class WelfareRebateAdapter(rebateList: ArrayList<CFRebateInfo>) :
    CFBaseAdapter<CFRebateInfo, WelfareRebateAdapter.WelfareRebateViewHolder>(rebateList) {
    override fun creteViewHolder(itemView: View): WelfareRebateViewHolder {
        return WelfareRebateViewHolder(itemView)
    }

    override fun getLayoutStringId(): String {
        return "item_cf_welfare_rebate"
    }

    interface OnRebateClickListener {
        fun onRebateClick(rebate: CFRebateInfo, isRequest: Boolean, position: Int)
    }

    inner class WelfareRebateViewHolder(itemView: View) :
        CFBaseViewHolder<CFRebateInfo>(itemView) {
        private val name = findViewByStringId("cfWelfareRebateLayoutName") as AppCompatTextView
        private val content = findViewByStringId("cfWelfareRebateLayoutContent") as AppCompatTextView
        private val status = findViewByStringId("cfWelfareRebateLayoutStatus") as AppCompatTextView
        private val actionBtn = findViewByStringId("cfWelfareRebateLayoutActionBtn") as AppCompatTextView

        override fun bind(item: CFRebateInfo, position: Int) {
            name.text = item.rebateName
            content.text = item.rebateContent
            // The text colour is set as a side effect inside each branch, while the branch's last
            // expression gives the text.
            val statusText = if (item.status == 1) {
                status.setTextColor(Color.parseColor("#FF0000"))
                // When `discountType` is true, the amount is scaled by `discountValue` per
                // thousand: 10000 with a `discountValue` of 800 gives 8000.
                val payAmount = if (SdkRuntimeParams.gameDiscountInfo.discountType) {
                    item.requirePayAmount * SdkRuntimeParams.gameDiscountInfo.discountValue / 1000
                } else {
                    item.requirePayAmount
                }.toDouble()
                // `payAmount` is a Double, so dividing by 100 keeps the fraction: 1050 is shown as
                // 10.5.
                String.format(getString("cf_need_true_recharge_format"), payAmount / 100)
            } else {
                status.setTextColor(getColorId("cf_new_color_red_ff603d"))
                getString("cf_qualified")
            }
            status.visibility = View.VISIBLE
            status.text = statusText
            // Only values 1 to 3 are handled here, and only 1 and 3 install a click listener.
            when (item.deliverType) {
                1 -> {
                    actionBtn.setBackgroundResource(getDrawableId("cf_new_selector_yellow_ffbf0b_20"))
                    actionBtn.text = "联系客服"
                    actionBtn.isEnabled = true
                    actionBtn.isClickable = true
                    // Opens customer service directly through the SDK singleton, without going
                    // through the adapter's listener.
                    actionBtn.setOnClickListener {
                        CFSdk.getInstance().openCustomerService(itemView.context)
                    }
                }
                2 -> {
                    actionBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d889a_20"))
                    actionBtn.text = "自动发放"
                    actionBtn.isEnabled = false
                    actionBtn.isClickable = false
                }
                3 -> {
                    actionBtn.setBackgroundResource(getDrawableId("cf_new_selector_yellow_ffbf0b_20"))
                    actionBtn.text = "申请"
                    actionBtn.isEnabled = true
                    actionBtn.isClickable = true
                    actionBtn.setOnClickListener {
                        listener?.onRebateClick(item, true, position)
                    }
                }
            }
            // This runs after the `deliverType` block, so it wins: an item with `deliverType` 3
            // and `status` 4 shows a disabled "已发放" button.
            if (item.status == 3) {
                actionBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d889a_20"))
                actionBtn.text = "已申请"
                actionBtn.isEnabled = false
                actionBtn.isClickable = false
            } else if (item.status == 4) {
                actionBtn.setBackgroundResource(getDrawableId("cf_new_selector_grey_7d889a_20"))
                actionBtn.text = "已发放"
                actionBtn.isEnabled = false
                actionBtn.isClickable = false
            }

            // Set on every bind, so row taps are forwarded whatever the status or delivery type.
            itemView.setOnClickListener {
                listener?.onRebateClick(item, false, position)
            }
        }

    }

    /**
     * Read at click time through the outer instance, so assigning it after rows are bound still
     * reaches them.
     */
    private var listener: OnRebateClickListener? = null
    fun setOnRebateClickListener(onRebateClickListener: OnRebateClickListener) {
        this.listener = onRebateClickListener
    }
}
