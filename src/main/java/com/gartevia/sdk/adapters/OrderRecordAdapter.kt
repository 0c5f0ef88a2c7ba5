/*
 * Lists payment orders in "item_cf_order" rows, showing the order id, payment time, payment
 * sub-channel and three prices derived from two stored amounts. Amounts are divided by 100.0
 * before formatting. A copy button puts the raw order id on the clipboard. No row-level click
 * listener exists.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.weight.CFToast
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.pojo.CFOrderRecordInfo
import com.gartevia.sdk.utils.CFCopyUtil
import java.util.ArrayList
import java.util.Locale

class OrderRecordAdapter(orderList: ArrayList<CFOrderRecordInfo>) :
    CFBaseAdapter<CFOrderRecordInfo, OrderRecordAdapter.OrderRecordViewHolder>(orderList) {
    override fun creteViewHolder(itemView: View): OrderRecordViewHolder =
        OrderRecordViewHolder(itemView)

    override fun getLayoutStringId(): String = "item_cf_order"

    inner class OrderRecordViewHolder(itemView: View) :
        CFBaseViewHolder<CFOrderRecordInfo>(itemView) {
        private val orderId: AppCompatTextView =
            findViewByStringId("cfOrderItemOrderId")
        private val copy: AppCompatImageView = findViewByStringId("cfOrderItemCopy")

        private val paymentDate: AppCompatTextView =
            findViewByStringId("cfOrderItemDate")
        private val paymentMethod: AppCompatTextView =
            findViewByStringId("cfOrderItemMethod")
        private val orderPrice: AppCompatTextView =
            findViewByStringId("cfOrderItemOrderPrice")
        private val discountPrice: AppCompatTextView =
            findViewByStringId("cfOrderItemDiscountPrice")
        private val paymentPrice: AppCompatTextView =
            findViewByStringId("cfOrderItemPaymentPrice")

        override fun bind(item: CFOrderRecordInfo, position: Int) {
            val orderIdStr =
                getString("cf_order_id_format").format(Locale.CHINA, item.orderId)
            orderId.text = orderIdStr
            // payTime is multiplied by 1000 into milliseconds and shown with seconds precision.
            paymentDate.text =
                CFDateUtil.timeMillis2Time("yyyy.MM.dd HH:mm:ss", item.payTime * 1000)
            paymentMethod.text = item.payChildChannel
            // amount is shown as the order price and discountAmount as the price paid, and the
            // discount line is their difference. For example, amount 10000 and discountAmount 8500
            // give 100.0, 85.0 and a discount of 15.0.
            val orderPriceAmount = item.amount / 100.0
            val discountPriceAmount = item.discountAmount / 100.0
            // One format string serves both the order price and the paid price, while the discount
            // uses its own resource.
            val priceFormat = getString("cf_price_cny_format")
            orderPrice.text = priceFormat.format(Locale.CHINA, orderPriceAmount)

            discountPrice.text = getString("cf_discount_price_cny_format").format(
                Locale.CHINA,
                orderPriceAmount - discountPriceAmount
            )
            paymentPrice.text = priceFormat.format(Locale.CHINA, discountPriceAmount)
            // The listener is reassigned on each bind, so a reused holder copies the id of the
            // order it currently shows.
            copy.setOnClickListener {
                CFCopyUtil
                    .getInstance()
                    .copy(item.orderId)
                CFToast.show(itemView.context, getString("cf_copy_success"))
            }

        }

    }
}
