/*
 * Lists vouchers with their name, expiry time, discount and spending threshold, and lets a tap
 * select one for an order whose amount is given at construction. Stored values are scaled for
 * display and formatted with Locale.CHINA. A tap passes two checks in order: first the threshold
 * against orderAmount, then the validity window against the current time in seconds. Only if both
 * pass is the voucher reported to the listener; otherwise a toast is shown.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.pojo.CFVoucherInfo
import java.util.Locale

/**
 * orderAmount defaults to 0, so without it, any voucher whose requireAmount is above 0 is rejected
 * on tap.
 */
class VoucherAdapter(voucherList: ArrayList<CFVoucherInfo>, private val orderAmount: Int = 0) :
    CFBaseAdapter<
            CFVoucherInfo, VoucherAdapter.VoucherCFBaseViewHolder
            >(voucherList) {
    private var listener: OnVoucherSelectListener? = null

    override fun creteViewHolder(itemView: View): VoucherCFBaseViewHolder {
        return VoucherCFBaseViewHolder(itemView)
    }

    fun setOnVoucherSelectListener(onVoucherSelectListener: OnVoucherSelectListener) {
        listener = onVoucherSelectListener
    }

    inner class VoucherCFBaseViewHolder(itemView: View) :
        CFBaseViewHolder<CFVoucherInfo>(itemView) {
        private val scene = findViewByStringId("cfVoucherItemScene") as AppCompatTextView
        private val date = findViewByStringId("cfVoucherItemDate") as AppCompatTextView
        private val price = findViewByStringId("cfVoucherItemPrice") as AppCompatTextView
        private val threshold =
            findViewByStringId("cfVoucherItemThreshold") as AppCompatTextView

        override fun bind(item: CFVoucherInfo, position: Int) {
            scene.text = item.voucherName
            val fod = getString("cf_period_of_validity_format")
            // Times are in seconds
            date.text = String.format(
                Locale.CHINA,
                "%s到期",
                CFDateUtil.timeMillis2Time(
                    "yyyy.MM.dd HH:mm:ss",
                    item.validEndTime * 1000
                )
            )
            // Amounts are in cents
            price.text =
                String.format(
                    Locale.CHINA,
                    getString("cf_price_format"),
                    item.reduceAmount / 100.0
                )
            // A zero or negative requireAmount shows the no-threshold label; otherwise, for
            // example, 5000 is shown as 50.00.
            if (item.requireAmount <= 0)
                threshold.text = "无门槛"
            else
                threshold.text = String.format(
                    Locale.CHINA,
                    "满%.2f可用",
                    item.requireAmount / 100.0
                )

            itemView.setOnClickListener {
                // Equal amounts pass: a requireAmount of 5000 with an orderAmount of 5000 is
                // accepted.
                if (item.requireAmount > orderAmount) {
                    CFToast.show(itemView.context, "订单未达到该代金券使用门槛")
                    return@setOnClickListener
                }
                val now = CFDateUtil.getCurrentTimeMillisBySecond()
                // Both ends of the window are inclusive, and now is in seconds, the same unit as
                // the stored start and end times.
                if (item.validStartTime <= now && item.validEndTime >= now)
                    listener?.onVoucherSelect(item)
                else
                    CFToast.show(
                        itemView.context,
                        "该代金券不在使用有效期内"
                    )

            }
        }
    }

    override fun getLayoutStringId(): String {
        return "item_cf_voucher"
    }

    interface OnVoucherSelectListener {
        fun onVoucherSelect(voucher: CFVoucherInfo)
    }
}
