/*
 * Feeds a RecyclerView with broadcast strings, either as a plain list or, with autoScroll on, as
 * an endless loop that maps each position back into the list. The row layout and its text view are
 * looked up by resource name at runtime.
 */
package com.gartevia.sdk.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFResourceUtil

class ShareBroadcastAdapter(private var autoScroll: Boolean, private val list: List<String>) :
    RecyclerView.Adapter<ShareBroadcastAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            CFResourceUtil.getLayoutId(parent.context, "item_cf_share_broadcast"),
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (list.isNotEmpty()) {
            if (autoScroll)
                // The modulo wraps very large positions back into range: with 3 strings, position
                // 7 shows list[1].
                holder.content.text = list[position % list.size]
            else
                holder.content.text = list[position]
        }
    }

    // In auto-scroll mode the list repeats endlessly
    override fun getItemCount(): Int {
        return if (autoScroll) {
            // An empty list reports 0 rows, so no bind is requested and the modulo never divides
            // by zero.
            if (list.isEmpty()) 0 else Integer.MAX_VALUE
        } else
            list.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val content: AppCompatTextView =
            itemView.findViewById(CFResourceUtil.getId(itemView.context, "cfShareBroadcastItemContent"))
    }

    fun setAutoScroll(autoScroll: Boolean) {
        this.autoScroll = autoScroll
    }

}
