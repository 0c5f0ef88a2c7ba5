/*
 * Binds self-center menu entries into rows made by creteViewHolder from the layout named in
 * getLayoutStringId. Each row loads its icon through the SDK image engine and resolves its name
 * and optional child label from resource name strings. It then shows or hides a tips label, an
 * arrow and a dot based on the item's fields. Taps go to the single listener the adapter holds,
 * which the caller sets with setMenuClickListener; until then, clicks do nothing.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.utils.CFTextUtil
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.base.CFBaseHeaderAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFSelfCenterMenu

class SelfCenterMenuAdapter(menuList: ArrayList<CFSelfCenterMenu>) : CFBaseHeaderAdapter<
        CFSelfCenterMenu, CFBaseAdapter.CFBaseViewHolder<CFSelfCenterMenu>
        >(menuList) {

    /**
     * Nullable so rows can bind before a listener is set; each click lambda reads this field only
     * when it fires, so a listener set later also applies to rows that are already bound.
     */
    private var listener: OnMenuClickListener? = null

    override fun creteViewHolder(itemView: View): MenuViewHolder {
        return MenuViewHolder(itemView)
    }

    fun setMenuClickListener(onMenuClickListener: OnMenuClickListener?) {
        listener = onMenuClickListener
    }

    override fun getLayoutStringId(): String {
        return "item_cf_self_center_menu"
    }

    inner class MenuViewHolder(itemView: View) : CFBaseAdapter.CFBaseViewHolder<CFSelfCenterMenu>(itemView) {
        private val icon = findViewByStringId("cfSelfCenterMenuItemIcon") as AppCompatImageView
        private val name = findViewByStringId("cfSelfCenterMenuItemName") as AppCompatTextView
        private val childName =
            findViewByStringId("cfSelfCenterMenuItemChild") as AppCompatTextView
        private val tips = findViewByStringId("cfSelfCenterMenuTips") as AppCompatTextView
        private val nextIcon = findViewByStringId("cfSelfCenterMenuItemNext") as AppCompatImageView
        private val dot = findViewByStringId<View>("cfSelfCenterMenuItemDot")

        override fun bind(item: CFSelfCenterMenu, position: Int) {
            SdkRuntimeParams.imageEngine.load(icon.context, getDrawableId(item.iconResId), icon)
            name.text = getString(item.nameResId)
            // A blank tips value keeps the arrow and hides the tips label; a non-blank value
            // replaces the arrow with the tips text.
            if (CFTextUtil.isNullOrBlank(item.tips)) {
                nextIcon.visibility = View.VISIBLE
                tips.visibility = View.GONE
            } else {
                childName.visibility = View.GONE
                nextIcon.visibility = View.GONE
                tips.visibility = View.VISIBLE
                tips.text = item.tips
            }
            if (CFTextUtil.isNullOrBlank(item.childNameResId)) {
                childName.visibility = View.GONE
            } else {
                childName.visibility = View.VISIBLE
                childName.text = getString(item.childNameResId)
                // Set again on every bind, so a recycled holder reports the item it currently
                // shows, not one it showed earlier.
                childName.setOnClickListener {
                    listener?.onChildMenuClick(item)
                }
            }
            dot.visibility = if (item.showDot) View.VISIBLE else View.GONE
            // Items that show tips are not clickable
            itemView.setOnClickListener {
                // Checked at click time against the captured item, using the same blank test that
                // chose between the arrow and the tips label above.
                if (CFTextUtil.isNullOrBlank(item.tips))
                    listener?.onMenuClick(item)
            }
        }
    }

    interface OnMenuClickListener {
        fun onMenuClick(menu: CFSelfCenterMenu)
        fun onChildMenuClick(menu: CFSelfCenterMenu)
    }
}
