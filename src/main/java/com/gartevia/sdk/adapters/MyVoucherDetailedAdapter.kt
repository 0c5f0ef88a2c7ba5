/*
 * Shows the orders a voucher was used on, one "item_cf_my_voucher_detailed" row each, with the
 * order id, the amount deducted and the date of use. A text button copies the order id and
 * confirms with a toast. No row-level click listener is set, so taps on a row do nothing beyond
 * the copy button.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.pojo.CFMyVoucherDetailedInfo
import com.gartevia.sdk.utils.CFCopyUtil
import java.util.ArrayList
import java.util.Locale

class MyVoucherDetailedAdapter(orderList: ArrayList<CFMyVoucherDetailedInfo>) :
    CFBaseAdapter<CFMyVoucherDetailedInfo, MyVoucherDetailedAdapter.FMyVoucherDetailedViewHolder>(
        orderList
    ) {
    override fun creteViewHolder(itemView: View): FMyVoucherDetailedViewHolder =
        FMyVoucherDetailedViewHolder(itemView)

    override fun getLayoutStringId(): String = "item_cf_my_voucher_detailed"

    inner class FMyVoucherDetailedViewHolder(itemView: View) :
        CFBaseViewHolder<CFMyVoucherDetailedInfo>(itemView) {
        private val orderId: AppCompatTextView =
            findViewByStringId("cfSplitVoucherDetailItemOrderId")
        private val copy: AppCompatTextView = findViewByStringId("cfSplitVoucherDetailItemCopy")

        private val paymentDate: AppCompatTextView =
            findViewByStringId("cfSplitVoucherDetailItemTimeLabel")
        private val orderPrice: AppCompatTextView =
            findViewByStringId("cfSplitVoucherDetailItemPriceLabel")

        override fun bind(item: CFMyVoucherDetailedInfo, position: Int) {
            val orderIdStr =
                getString("cf_order_detailed_id_format").format(Locale.CHINA, item.orderId)
            orderId.text = orderIdStr
            // The amount is divided by 100 rather than 100.0 as in the sibling adapters, so the
            // value given to the "cf_use_low_buckle_money" format takes the type of amount.
            orderPrice.text =
                getString("cf_use_low_buckle_money").format(Locale.CHINA, item.amount / 100)

            // uesTime is scaled by 1000 and formatted as date only (year.month.day), then inserted
            // into the "cf_use_detailed_time" resource.
            paymentDate.text =
                getString("cf_use_detailed_time").format(
                    Locale.CHINA,
                    CFDateUtil.timeMillis2Time(
                        "yyyy.MM.dd",
                        item.uesTime * 1000
                    )
                )
            // The raw orderId is copied, not the formatted label, and the toast text comes from
            // the "cf_copy_success" resource.
            copy.setOnClickListener {
                CFCopyUtil
                    .getInstance()
                    .copy(item.orderId)
                CFToast.show(itemView.context, getString("cf_copy_success"))
            }
        }

    }
}
