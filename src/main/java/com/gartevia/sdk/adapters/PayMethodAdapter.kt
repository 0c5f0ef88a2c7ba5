/*
 * Shows payment methods as a single-choice list: each row has an icon, a name, an optional
 * platform-coin balance, an optional description and a checked or unchecked mark. Row clicks and
 * select both change selectedItem. Each change rebinds the affected rows so the check mark follows
 * it, then reports the new item to the registered listener.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.request.GamePaysRes
import java.util.Locale

class PayMethodAdapter(private val methodList: ArrayList<GamePaysRes>) :
    CFBaseAdapter<GamePaysRes, PayMethodAdapter.PayMethodCFBaseViewHolder>(methodList) {

    /**
     * Position of the checked row; -1 means no row shows the checked icon until a click or select
     * sets it.
     */
    private var selectedItem = -1
    private var listener: OnSelectChangeListener? = null

    inner class PayMethodCFBaseViewHolder(itemView: View) :
        CFBaseViewHolder<GamePaysRes>(itemView) {

        private val icon = findViewByStringId<AppCompatImageView>("cfPayMethodItemIcon")
        private val name = findViewByStringId<AppCompatTextView>("cfPayMethodItemName")
        private val balance = findViewByStringId<AppCompatTextView>("cfPayMethodItemBalance")
        private val checkBox = findViewByStringId<AppCompatImageView>("cfPayMethodItemCheckBox")
        private val desc = findViewByStringId<AppCompatTextView>("cfPayMethodItemDesc")

        override fun bind(item: GamePaysRes, position: Int) {
            SdkRuntimeParams.imageEngine.load(itemView.context, item.icon, icon)

            name.text = item.showName

            // Only the "ptc" channel shows a balance, formatted from the logged-in user's currency
            // value. Other channels hide the view so a recycled row does not keep an old balance.
            if (item.payChannel == "ptc") {
                balance.visibility = View.VISIBLE

                val formatText = getString("cf_platform_coin_balance_format")

                balance.text = String.format(
                    Locale.CHINA,
                    formatText,
                    SdkRuntimeParams.loginUser.currency
                )
            } else {
                balance.visibility = View.GONE
            }

            // Both branches set visibility so a recycled row never shows a previous item's
            // description.
            if (CFTextUtil.isNullOrBlank(item.msg)) {
                desc.visibility = View.GONE
            } else {
                desc.visibility = View.VISIBLE
                desc.text = item.msg
            }

            if (selectedItem == position) {
                checkBox.setImageResource(getDrawableId("cf_new_check_yellow_check_icon"))
            } else {
                checkBox.setImageResource(getDrawableId("cf_new_check_yellow_uncheck_icon"))
            }

            itemView.setOnClickListener {
                // Clicking the row that is already checked does nothing and does not call the
                // listener.
                if (selectedItem == position) {
                    return@setOnClickListener
                }

                val oldItem = selectedItem

                selectedItem = adapterPosition

                // Rebinding only the old and new rows moves the check mark without redrawing the
                // rest.
                notifyItemChanged(oldItem)
                notifyItemChanged(selectedItem)

                listener?.onSelectChange(methodList[selectedItem])
            }
        }
    }

    fun select(index: Int) {
        if (index == selectedItem) {
            return
        }

        selectedItem = index

        // Rebinds every row rather than just the old and new ones, so the previous check mark is
        // cleared.
        notifyItemRangeChanged(0, methodList.size)

        // An empty list reports null; otherwise index must lie within methodList, because it is
        // read directly.
        if (methodList.isEmpty()) {
            listener?.onSelectChange(null)
        } else {
            listener?.onSelectChange(methodList[index])
        }
    }

    fun setOnSelectChangeListener(onSelectChangeListener: OnSelectChangeListener) {
        this.listener = onSelectChangeListener
    }

    override fun getLayoutStringId(): String = "item_cf_pay_method"

    override fun creteViewHolder(itemView: View) = PayMethodCFBaseViewHolder(itemView)

    interface OnSelectChangeListener {
        fun onSelectChange(gamePayRes: GamePaysRes?)
    }
}
