/*
 * Lists vouchers in "item_cf_my_voucher" rows, showing the name, expiry time, discount, spending
 * threshold and an optional tag. Amounts are divided by 100.0 for display, and validEndTime is
 * multiplied by 1000 before CFDateUtil formats it. bind applies one of two complete color schemes
 * chosen by queryType: grey() for 2 and 3, which also shows a status icon, and normal() for any
 * other value. A row tap forwards the item to the listener from setOnVoucherClickListener, which
 * may be null.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.weight.AutoResizePriceTextView
import java.util.ArrayList
import java.util.Locale

class MyVoucherAdapter(voucherList: ArrayList<CFVoucherInfo>) :
    CFBaseAdapter<CFVoucherInfo, MyVoucherAdapter.MyVoucherViewHolder>(voucherList) {
    private var listener: OnVoucherClickListener? = null
    fun setOnVoucherClickListener(onVoucherClickListener: OnVoucherClickListener?) {
        listener = onVoucherClickListener
    }

    interface OnVoucherClickListener {
        fun onVoucherClick(voucher: CFVoucherInfo)
    }

    override fun creteViewHolder(itemView: View): MyVoucherViewHolder =
        MyVoucherViewHolder(itemView)

    override fun getLayoutStringId(): String = "item_cf_my_voucher"
    inner class MyVoucherViewHolder(itemView: View) :
        CFBaseViewHolder<CFVoucherInfo>(itemView) {
        private val parent: ConstraintLayout =
            findViewByStringId("cfVoucherLayoutContentLayout")
        private val scene: AppCompatTextView = findViewByStringId("cfVoucherLayoutScene")
        private val periodOfValidity: AppCompatTextView =
            findViewByStringId("cfVoucherLayoutValidity")
        private val tag: AppCompatTextView = findViewByStringId("cfVoucherLayoutTag")
        private val unit: AppCompatTextView =
            findViewByStringId("cfVoucherLayoutUnit")
        private val price: AutoResizePriceTextView =
            findViewByStringId("cfVoucherLayoutPrice")
        private val threshold: AppCompatTextView =
            findViewByStringId("cfVoucherLayoutThreshold")
        private val statusIcon: AppCompatImageView =
            findViewByStringId("cfVoucherLayoutStatusIcon")

        override fun bind(item: CFVoucherInfo, position: Int) {
            scene.text = item.voucherName
            // The end time is scaled by 1000 into milliseconds and printed as year.month.day
            // hour:minute:second, followed by the expiry suffix.
            val effectiveStr =
                CFDateUtil.timeMillis2Time(
                    "yyyy.MM.dd HH:mm:ss",
                    item.validEndTime * 1000
                ) + "到期"
            periodOfValidity.text = effectiveStr
            // Dividing by 100.0 keeps the fraction, so a reduceAmount of 1550 reaches setAmount as
            // 15.5.
            price.setAmount(item.reduceAmount / 100.0)
            // A requireAmount of zero or less shows the no-threshold label. A value of 5000
            // renders as "满50.00可用", with two decimals fixed by "%.2f".
            if (item.requireAmount <= 0) {
                threshold.text = "无门槛"
            } else {
                threshold.text =
                    "满${String.format(Locale.CHINA, "%.2f", item.requireAmount / 100.0)}可用"
            }
            // Visibility is set in both branches because holders are reused, so a row without a
            // tag never keeps a previous item's tag.
            if (CFTextUtil.isNullOrBlank(item.voucherTag)) {
                tag.visibility = View.GONE
            } else {
                tag.visibility = View.VISIBLE
                tag.text = item.voucherTag
            }
            // Each branch sets every color, background and the status icon's visibility, so a
            // recycled holder never keeps the other scheme.
            if (item.queryType != 2 && item.queryType != 3) {
                normal()
            } else {
                grey(item.queryType)
            }
            itemView.setOnClickListener {
                listener?.onVoucherClick(item)
            }
        }

        private fun grey(type: Int) {
            val grey = getColorId("cf_new_color_grey_7D")
            parent.setBackgroundResource(getDrawableId("cf_new_voucher_grey_split_bg"))
            scene.setTextColor(grey)
            periodOfValidity.setTextColor(grey)
            tag.setTextColor(grey)
            tag.setBackgroundResource(
                getDrawableId(
                    "cf_new_shape_grey_7d_4"
                )
            )
            unit.setTextColor(grey)
            price.setTextColor(grey)
            threshold.setTextColor(grey)
            statusIcon.visibility = View.VISIBLE
            // Type 2 gets the used icon, and any other type reaching here (3) gets the overdue
            // icon.
            if (type == 2){
                statusIcon.setImageResource(getDrawableId("cf_new_voucher_used_icon"))
            }else{
                statusIcon.setImageResource(getDrawableId("cf_new_voucher_overdue_icon"))
            }
        }

        private fun normal() {
            parent.setBackgroundResource(getDrawableId("cf_new_voucher_red__split_bg"))
            scene.setTextColor(getColorId("cf_new_color_red_ff603d"))
            periodOfValidity.setTextColor(getColorId("cf_new_color_grey_79"))
            tag.setTextColor(getColorId("cf_new_color_red_ff603d"))
            tag.setBackgroundResource(getDrawableId("cf_new_shape_red_ff603d_4"))
            unit.setTextColor(getColorId("cf_new_color_red_d82e08"))
            price.setTextColor(getColorId("cf_new_color_red_d82e08"))
            threshold.setTextColor(getColorId("cf_new_color_red_d82e08"))
            // The icon is hidden here because grey() makes it visible, and a holder may move
            // between schemes.
            statusIcon.visibility = View.GONE
        }
    }
}
