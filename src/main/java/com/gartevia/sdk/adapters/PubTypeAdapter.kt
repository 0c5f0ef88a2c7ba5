/*
 * Shows publish types as tabs, bolding the selected title and showing its underline, and reports
 * taps to an optional listener. Selection starts at position 0, so the first item is highlighted
 * before any tap.
 */
package com.gartevia.sdk.adapters

import android.graphics.Typeface
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.pojo.CFPubType

class PubTypeAdapter(
    menuList: ArrayList<CFPubType>
) : CFBaseAdapter<CFPubType, PubTypeAdapter.ViewHolder>(menuList) {

    private var onPubTypeItemClickListener: OnPubTypeItemClickListener? = null

    fun setOnPubTypeItemClickListener(onPubTypeItemClickListener: OnPubTypeItemClickListener){
        this.onPubTypeItemClickListener = onPubTypeItemClickListener
    }

    private var selectedPosition = 0

    override fun creteViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutStringId(): String {
        return "item_cf_pub_type"
    }

    inner class ViewHolder(itemView: View) : CFBaseViewHolder<CFPubType>(itemView) {
        private val title = findViewByStringId("cfPubTypeItemName") as AppCompatTextView
        private val line = findViewByStringId<View>("cfPubTypeItemLine")
        override fun bind(item: CFPubType, position: Int) {
            title.text = getString(item.titleIdRes)
            if (selectedPosition == position) {
                line.visibility = View.VISIBLE
                title.typeface = Typeface.DEFAULT_BOLD
            } else {
                line.visibility = View.GONE
                title.typeface = Typeface.DEFAULT
            }
            // The listener gets the item captured at bind time, after the old and new rows are
            // queued for rebinding; with no listener a tap only moves the highlight.
            itemView.setOnClickListener {
                val lastPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(lastPosition)
                notifyItemChanged(selectedPosition)
                onPubTypeItemClickListener?.onItemClick(item)
            }
        }
    }

    /**
     * Set through setOnPubTypeItemClickListener and called on every tap, including one on the
     * already selected tab.
     */
    interface OnPubTypeItemClickListener{
        fun onItemClick(menu: CFPubType)
    }
}
