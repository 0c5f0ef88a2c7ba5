/*
 * Lists invited friends with nickname and invite time, optionally as an endless loop. When
 * autoScroll is on and the list has entries, getItemCount reports Int.MAX_VALUE and
 * onBindViewHolder wraps each position back into the list with a modulo. Otherwise the adapter
 * shows one row per friend.
 */
package com.gartevia.sdk.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.pojo.CFInviteFriend

class InviteFriendsAdapter(
    private var autoScroll: Boolean,
    private val list: List<CFInviteFriend>
) : RecyclerView.Adapter<InviteFriendsAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId =
            CFResourceUtil.getLayoutId(parent.context, "item_cf_invite_friends")
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                layoutId, parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The two branches differ only in how the index is found. In looping mode, position 7 over
        // 3 friends reads index 7 % 3 = 1. createTime is multiplied by 1000 before formatting, so
        // it is treated as seconds.
        if (list.isNotEmpty()) {
            if (autoScroll) {
                val realPos = position % list.size
                val inviteFriend = list[realPos]
                holder.name.text = inviteFriend.nickname
                val time = CFDateUtil.timeMillis2Time(
                    "yyyy.MM.dd HH:mm:ss",
                    inviteFriend.createTime * 1000
                )
                holder.date.text = time
            } else {
                val inviteFriend = list[position]
                holder.name.text = inviteFriend.nickname
                val time = CFDateUtil.timeMillis2Time(
                    "yyyy.MM.dd HH:mm:ss",
                    inviteFriend.createTime * 1000
                )
                holder.date.text = time
            }
        }
    }

    /**
     * An empty list reports zero even in looping mode, since the modulo in onBindViewHolder would
     * otherwise divide by zero.
     */
    override fun getItemCount(): Int {
        return if (autoScroll) {
            if (list.isEmpty()) 0
            else Int.MAX_VALUE
        } else {
            list.size
        }
    }

    /**
     * Only the flag is stored and no change notification is posted, so getItemCount and binding
     * use the new value the next time RecyclerView asks for them.
     */
    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name: AppCompatTextView = itemView.findViewById(
            CFResourceUtil.getId(
                itemView.context,
                "cfInviteFriendsItemName"
            )
        )
        val date: AppCompatTextView = itemView.findViewById(
            CFResourceUtil.getId(
                itemView.context,
                "cfInviteFriendsItemDate"
            )
        )
    }
}
