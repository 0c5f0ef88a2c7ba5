/*
 * Lists roles with name, level and server and lets one be picked by tapping. The pick is held as
 * an adapter position, read back through getSelectRole; bind gives the chosen row a colored
 * border, check icon and colored divider lines, and other rows grey ones.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.pojo.CFPubRole

/**
 * 发布页角色列表适配器
 */
class PubRoleAdapter(private val roleList: ArrayList<CFPubRole>) :
    CFBaseAdapter<CFPubRole, PubRoleAdapter.ViewHolder>(roleList) {

    /**
     * -1 means nothing picked; it stays so until the first tap.
     */
    private var selectedPosition = -1

    fun getSelectRole(): CFPubRole? {
        // Indexes roleList by the stored position, so the result is whatever item sits at that
        // index when called.
        return if (selectedPosition == -1) null else {
            roleList[selectedPosition]
        }
    }

    override fun creteViewHolder(itemView: View): ViewHolder {
        return ViewHolder(itemView)
    }

    override fun getLayoutStringId(): String {
        return "item_cf_pub_role_info"
    }

    inner class ViewHolder(itemView: View) : CFBaseViewHolder<CFPubRole>(itemView) {
        private val container =
            findViewByStringId("cfPubRoleInfoItemContainer") as ConstraintLayout
        private val name = findViewByStringId("cfPubRoleInfoItemName") as AppCompatTextView
        private val level =
            findViewByStringId("cfPubRoleInfoItemLevel") as AppCompatTextView
        private val serverName =
            findViewByStringId("cfPubRoleInfoItemServerName") as AppCompatTextView
        private val checkIcon =
            findViewByStringId("cfPubRoleInfoItemCheckIcon") as AppCompatImageView
        private val line1 = findViewByStringId<View>("cfPubRoleInfoItemLine1")
        private val line2 = findViewByStringId<View>("cfPubRoleInfoItemLine2")

        override fun bind(item: CFPubRole, position: Int) {
            name.text = item.roleName
            level.text = item.roleLevel.toString()
            serverName.text = item.serverName
            // Both branches set background, icon visibility and both lines, so a recycled row
            // drops the previous row's styling.
            if (position == selectedPosition) {
                container.setBackgroundResource("cf_new_shape_green_blue_border".getDrawableId())
                checkIcon.visibility = View.VISIBLE
                line1.setBackgroundColor(
                    "cf_new_color_blue_00bfbe".getColorId()
                )
                line2.setBackgroundColor(
                    "cf_new_color_blue_00bfbe".getColorId()
                )

            } else {
                container.setBackgroundResource("cf_new_shape_white_grey_border_f4".getDrawableId())
                checkIcon.visibility = View.GONE
                line1.setBackgroundColor(
                    "cf_new_color_grey_f3".getColorId()
                )
                line2.setBackgroundColor(
                    "cf_new_color_grey_f3".getColorId()
                )
            }
            itemView.setOnClickListener {
                // Only the old and new rows are rebound. Example: with row 2 selected, tapping row
                // 5 sets selectedPosition to 5 and rebinds rows 2 and 5; tapping the selected row
                // again rebinds it twice and keeps it picked.
                val lastPosition = selectedPosition
                selectedPosition = bindingAdapterPosition
                notifyItemChanged(lastPosition)
                notifyItemChanged(selectedPosition)
            }
        }
    }
}
