/*
 * Drives a menu list with one selected row, whose index is kept in selectedPosition. The selected
 * row shows its index view and bold 14sp text, and the other rows show 12sp normal text. The
 * selection can be changed in code through setSelectPosition or by a tap. Both paths notify the
 * old and new rows so they rebind with the right style, and a tap also reports to the listener.
 */
package com.gartevia.sdk.adapters

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.pojo.CFMenuType

class CFScoreMenuAdapter(menuList: List<CFMenuType>) : CFBaseAdapter<CFMenuType, CFScoreMenuAdapter.ViewHolder>(ArrayList(menuList)) {

    /**
     * Starts at 0, so the first item is highlighted before any selection is made. No value is
     * range-checked.
     */
    private var selectedPosition = 0
    private var onItemSelectListener: OnItemSelectListener? = null

    /**
     * If the same position is passed again, that row is notified twice and simply rebinds.
     */
    fun setSelectPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        notifyItemChanged(previousPosition)
        notifyItemChanged(selectedPosition)
    }

    fun setItemSelectListener(listener: OnItemSelectListener) {
        onItemSelectListener = listener
    }

    inner class ViewHolder(itemView: View) : CFBaseViewHolder<CFMenuType>(itemView) {
        private val name = findViewByStringId("cfScoreMenuTypeItemName") as AppCompatTextView
        private val index = findViewByStringId<View>("cfScoreMenuTypeItemIndex")

        override fun bind(item: CFMenuType, position: Int) {
            name.text = item.name
            if (selectedPosition == position) {
                index.visibility = View.VISIBLE
                // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to
                // stop it being scaled a second time.
                name.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(CFResourceUtil.getDimenId(itemView.context, "sp_14")))
                name.setTypeface(null, Typeface.BOLD)
            } else {
                index.visibility = View.GONE
                name.setTextSize(TypedValue.COMPLEX_UNIT_PX, itemView.context.resources.getDimension(CFResourceUtil.getDimenId(itemView.context, "sp_12")))
                name.setTypeface(null, Typeface.NORMAL)
            }
            itemView.setOnClickListener {
                val previousPosition = selectedPosition
                // Reads the holder's current adapter position at tap time, rather than the
                // position captured during bind.
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(previousPosition)
                notifyItemChanged(selectedPosition)
                // The listener gets the position and item captured at bind time.
                onItemSelectListener?.onItemSelect(position, dataList[position])
            }
        }
    }

    interface OnItemSelectListener {
        fun onItemSelect(position: Int, item: CFMenuType)
    }

    override fun creteViewHolder(itemView: View) = ViewHolder(itemView)

    override fun getLayoutStringId() = "item_cf_score_menu_type"
}
