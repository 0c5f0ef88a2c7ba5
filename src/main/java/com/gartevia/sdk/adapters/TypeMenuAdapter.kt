/*
 * Shows gift and rebate type tabs with one highlighted selection, tracked by its index in
 * selectedItem. The selection changes either through setSelectItemById or through a row tap. In
 * both cases the index is swapped, and then only the old row and the new row are refreshed, so
 * they rebind with their new colours and backgrounds. A tap also reports the item to the listener.
 * The incoming list is copied into a new ArrayList before it reaches the base adapter.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.pojo.GiftRebateType

class TypeMenuAdapter(menuList: List<GiftRebateType>) : CFBaseAdapter<
        GiftRebateType,
        TypeMenuAdapter.TypeMenuViewHolder>(ArrayList<GiftRebateType>(menuList)) {

    private var listener: OnTypeMenuClickListener? = null
    /**
     * A position in dataList, not an item id; starting at 0 makes the first row highlighted before
     * any selection is made.
     */
    private var selectedItem: Int = 0

    override fun creteViewHolder(itemView: View): TypeMenuViewHolder {
        return TypeMenuViewHolder(itemView)
    }

    fun setSelectItemById(id: Int) {
        // Stops at the first item with a matching id; if no item matches, the selection stays as
        // it was.
        dataList.forEachIndexed { index, giftRebateType ->
            if (giftRebateType.id ==
                id
            ) {
                val temp = selectedItem
                selectedItem = index
                notifyItemChanged(temp)
                notifyItemChanged(selectedItem)
                return
            }
        }
    }

    fun setOnTypeMenuClickListener(onTypeMenuClickListener: OnTypeMenuClickListener) {
        listener = onTypeMenuClickListener
    }

    inner class TypeMenuViewHolder(itemView: View) :
        CFBaseViewHolder<GiftRebateType>(itemView) {
        private val icon = findViewByStringId("cfMenuTypeItemIcon") as AppCompatImageView
        private val name = findViewByStringId("cfMenuTypeItemName") as AppCompatTextView
        private val dot = findViewByStringId<View>("cfMenuTypeItemDot")
        override fun bind(item: GiftRebateType, position: Int) {
            // Type 2 rows show only an icon and clear the background, so the selected and
            // unselected styles never apply to them.
            if (item.type == 2) {
                icon.visibility = View.VISIBLE
                name.visibility = View.GONE
                itemView.background = null
                icon.setImageResource(getDrawableId(item.getResource()))
            } else {
                icon.visibility = View.GONE
                name.visibility = View.VISIBLE
                name.text = item.name
                if (position == selectedItem) {
                    name.setTextColor(getColorId("cf_new_color_yellow_ff9714"))
                    itemView.setBackgroundResource(getDrawableId("cf_new_shape_yellow_ffc003_20_border"))
                } else {
                    name.setTextColor(getColorId("cf_new_color_black_40"))
                    itemView.setBackgroundResource(getDrawableId("cf_new_shape_grey_d8_20_border"))
                }
            }
            dot.visibility = if (item.showDot) View.VISIBLE else View.GONE
            itemView.setOnClickListener {
                val temp = selectedItem
                // Reads the holder's adapter position when the tap happens, rather than the
                // position passed to bind.
                selectedItem = adapterPosition
                notifyItemChanged(temp)
                notifyItemChanged(selectedItem)
                listener?.onTypeMnuClick(item)
            }
        }

    }

    override fun getLayoutStringId(): String {
        return "item_cf_menu_type"
    }


    interface OnTypeMenuClickListener {
        fun onTypeMnuClick(type: GiftRebateType)
    }
}
