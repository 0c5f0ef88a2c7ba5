/*
 * Shows the chat's "more" options. The constructor attaches the adapter to the RecyclerView it is
 * given. Each row loads its icon and name, and a tap on its container reports the option's type to
 * the registered listener. Every row is sized to half the list's height.
 */
package com.gartevia.sdk.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView

import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFChatMoreOption

class ChatMoreAdapter(
    moreList: ArrayList<CFChatMoreOption>,
    private val recyclerView: RecyclerView
) : CFBaseAdapter<CFChatMoreOption, ChatMoreAdapter.MoreOptViewHolder>(moreList) {

    private var onMoreOptionClick: OnMoreOptionClickListener? = null

    /**
     * Because it is attached here, building the adapter is enough to show the list, and the caller
     * need not set it again.
     */
    init {
        recyclerView.adapter = this
    }

    inner class MoreOptViewHolder(itemView: View) : CFBaseViewHolder<CFChatMoreOption>(itemView) {

        private val type = findViewByStringId("cfChatMoreViewItemType") as LinearLayoutCompat
        private val icon = findViewByStringId("cfChatMoreViewItemIcon") as AppCompatImageView
        private val name = findViewByStringId("cfChatMoreViewItemName") as AppCompatTextView

        override fun bind(item: CFChatMoreOption, position: Int) {
            SdkRuntimeParams.imageEngine.load(itemView.context, item.icon, icon)
            name.text = item.name
            type.setOnClickListener {
                onMoreOptionClick?.onMoreItemClick(item.type)
            }

            // 每个item高度设置为列表一半
            val height = recyclerView.height
            itemView.layoutParams.apply {
                this.height = height / 2
            }.also {
                // Setting layoutParams again makes the changed height take effect.
                itemView.layoutParams = it
            }
        }
    }

    override fun creteViewHolder(itemView: View) = MoreOptViewHolder(itemView)

    override fun getLayoutStringId() = "item_cf_chat_more_view"

    fun setOnMoreOptionClickListener(listener: OnMoreOptionClickListener) {
        onMoreOptionClick = listener
    }

    interface OnMoreOptionClickListener {
        fun onMoreItemClick(type: Int)
    }
}
