/*
 * Binds voucher rows for a RecyclerView list. The base adapter inflates the row layout named by
 * getLayoutStringId, and WelfareVoucherViewHolder looks up its views by string id. In bind, it
 * fills in the text and picks a greyed or normal style from each voucher's status. Receive taps
 * and row taps go to the single listener set through setOnVoucherClickListener; if no listener is
 * set, taps do nothing.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.weight.AutoResizePriceTextView
import java.util.Locale

internal class WelfareVoucherAdapter(voucherList: ArrayList<CFVoucherInfo>) : CFBaseAdapter<CFVoucherInfo, WelfareVoucherAdapter.WelfareVoucherViewHolder>(voucherList) {

    /**
     * Read when a click happens, not when the row is bound, so a listener set after binding still
     * receives taps on rows already shown.
     */
    private var listener: OnVoucherReceiveClickListener? = null

    override fun getLayoutStringId(): String {
        return "item_cf_welfare_voucher"
    }

    override fun creteViewHolder(itemView: View): WelfareVoucherViewHolder {
        return WelfareVoucherViewHolder(itemView)
    }

    fun setOnVoucherClickListener(onVoucherReceiveClickListener: OnVoucherReceiveClickListener) {
        listener = onVoucherReceiveClickListener
    }


    /**
     * onReceiveClick gets the adapter position as it was at bind time, because the click lambda
     * captures it.
     */
    internal interface OnVoucherReceiveClickListener {
        fun onReceiveClick(voucher: CFVoucherInfo, position: Int)
        fun onVoucherClick(voucher: CFVoucherInfo)
    }

    inner class WelfareVoucherViewHolder(itemView: View) : CFBaseViewHolder<CFVoucherInfo>(itemView) {

        private val parent = findViewByStringId<ConstraintLayout>("cfVoucherLayoutContentLayout")
        private val receive = findViewByStringId<AppCompatTextView>("cfVoucherLayoutReceive")
        private val scene = findViewByStringId<AppCompatTextView>("cfVoucherLayoutScene")
        private val periodOfValidity = findViewByStringId<AppCompatTextView>("cfVoucherLayoutValidity")
        private val tag = findViewByStringId<AppCompatTextView>("cfVoucherLayoutTag")
        private val unit = findViewByStringId<AppCompatTextView>("cfVoucherLayoutUnit")
        private val price = findViewByStringId<AutoResizePriceTextView>("cfVoucherLayoutPrice")
        private val threshold = findViewByStringId<AppCompatTextView>("cfVoucherLayoutThreshold")

        private val statusIcon = findViewByStringId<AppCompatImageView>("cfVoucherLayoutStatusIcon")
        private val parentLayout = findViewByStringId<ConstraintLayout>("cfVoucherLayoutContentLayout")

        override fun bind(item: CFVoucherInfo, position: Int) {
            // voucherType 1 shows a fixed text; any other type shows a text built around gameName.
            scene.text = if (item.voucherType == 1) "仅限部分游戏使用" else "仅限" + item.gameName + "游戏使用"
            // Amounts arrive in hundredths: a reduceAmount of 1550 is shown as 15.5.
            price.setAmount(item.reduceAmount / 100.0.toDouble())
            if (CFTextUtil.isNullOrBlank(item.voucherTag)) {
                tag.visibility = View.GONE
            } else {
                tag.visibility = View.VISIBLE
                tag.text = item.voucherTag
            }
            // A zero or negative requireAmount shows the no-threshold text. Otherwise a value such
            // as 2000 is formatted as "20.00" inside the threshold text, and Locale.CHINA keeps
            // the dot as the decimal separator.
            if (item.requireAmount <= 0) {
                threshold.text = "无门槛"
            } else {
                threshold.text = "满" + String.format(Locale.CHINA, "%.2f", item.requireAmount / 100.toDouble()) + "可用"
            }

            var str = "yyyy.MM.dd HH:mm:ss"
            // validEndTime is in seconds. Multiplying by 1000L gives milliseconds, and the Long
            // literal keeps the product from overflowing Int.
            val time = CFDateUtil.timeMillis2Time(str, item.validEndTime * 1000L)
            // Status 3 hides the receive button and shows the status icon with the end time, all
            // in grey. Rows are recycled, so each branch resets the visibility and colors that the
            // other branch may have changed.
            if (item.voucherStatus == 3) {
                receive.visibility = View.GONE
                statusIcon.setImageResource(getDrawableId("cf_new_voucher_receive_icon"))
                statusIcon.visibility = View.VISIBLE
                periodOfValidity.text = time + "到期"
                grey()
            } else {
                // normal() restores the colors that grey() may have set when this row last showed
                // a different voucher.
                normal()
                statusIcon.visibility = View.GONE
                receive.visibility = View.VISIBLE
                receive.isClickable = true
                receive.isEnabled = true
                // Status 1 never reaches the listener; the tap shows a toast asking the user to
                // refresh and retry instead.
                receive.setOnClickListener {
                    if (item.voucherStatus == 1) {
                        CFToast.show(itemView.context, "领取失败！请刷新后重试")
                    } else listener?.onReceiveClick(item, position)
                }
                // validType 1 shows the fixed end time; any other type shows validDays counted
                // from the moment the voucher is received.
                if (item.validType == 1) {
                    periodOfValidity.text = time + "到期"
                } else{
                    periodOfValidity.text = "领取后" + item.validDays + "天有效"
                }

            }

            itemView.setOnClickListener {

                listener?.onVoucherClick(item)
            }

        }

        /**
         * Applies one grey color to every text and swaps the background and tag drawables for grey
         * ones.
         */
        private fun grey() {
            val color = getColorId("cf_new_color_grey_7D")
            parent.setBackgroundResource(getDrawableId("cf_new_voucher_grey_split_bg"))
            scene.setTextColor(color)
            periodOfValidity.setTextColor(color)
            tag.setTextColor(color)
            tag.setBackgroundResource(getDrawableId("cf_new_shape_grey_7d_4"))
            unit.setTextColor(color)
            price.setTextColor(color)
            threshold.setTextColor(color)
        }

        /**
         * Sets the same views that grey() sets, so either call fully overrides the other on a
         * recycled row.
         */
        private fun normal() {
            parent.setBackgroundResource(getDrawableId("cf_new_voucher_red__split_bg"))
            scene.setTextColor(getColorId("cf_new_color_red_ff603d"))
            periodOfValidity.setTextColor(getColorId("cf_new_color_grey_79"))
            tag.setTextColor(getColorId("cf_new_color_red_ff603d"))
            tag.setBackgroundResource(getDrawableId("cf_new_shape_red_ff603d_4"))
            unit.setTextColor(getColorId("cf_new_color_red_d82e08"))
            price.setTextColor(getColorId("cf_new_color_red_d82e08"))
            threshold.setTextColor(getColorId("cf_new_color_red_d82e08"))
        }

    }


}
