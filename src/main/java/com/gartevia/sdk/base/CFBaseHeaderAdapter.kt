/*
 * Adapter whose row 0 is always a single vertical container holding every added header view,
 * followed by one row per list item. Item rows come from the subclass's layout and holder as in
 * CFBaseAdapter, shifted by HEADER_VIEW_COUNT, so item i sits at position i + 1. Adding or
 * removing a header only rebinds row 0, where HeaderViewHolder rebuilds the container from
 * headerViews. Appends and clears report positions with the same offset.
 */
package com.gartevia.sdk.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.weight.CFRecyclerView

abstract class CFBaseHeaderAdapter<T, VH : CFBaseAdapter.CFBaseViewHolder<T>>(private  val list: ArrayList<T>) :
    RecyclerView.Adapter<CFBaseAdapter.CFBaseViewHolder<T>>() {

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val HEADER_VIEW_COUNT = 1
    }

    private var cfRecyclerView: CFRecyclerView? = null

    /**
     * The order of this list is the order inside the header container, from top to bottom.
     */
    private val headerViews = mutableListOf<View>()
    private val clickPathList = mutableListOf<String>()

    /**
     * Inserting at index 0 puts the newest header on top.
     */
    fun addHeaderView(headerView: View) {
        headerViews.add(0, headerView)
        notifyItemChanged(0)
    }

    fun removeHeaderView(headerView: View) {
        headerViews.remove(headerView)
        notifyItemChanged(0)
    }

    fun removeAllHeaderView() {
        headerViews.clear()
        notifyItemChanged(0)
    }

    abstract fun getLayoutStringId(): String

    abstract fun creteViewHolder(itemView: View): VH

    /**
     * Only position 0 is a header, however many header views exist, because they all share one
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < HEADER_VIEW_COUNT) VIEW_TYPE_HEADER else VIEW_TYPE_ITEM
    }

    /**
     * The header holder is created here rather than by the subclass, so VH only needs to cover
     * item rows.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CFBaseAdapter.CFBaseViewHolder<T> {
        if (viewType == VIEW_TYPE_HEADER) {
            val headerView = LinearLayoutCompat(parent.context).apply {
                orientation = LinearLayoutCompat.VERTICAL
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return HeaderViewHolder<T>(headerView)
        }
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(
            CFResourceUtil.getLayoutId(parent.context,getLayoutStringId()),
            parent,
            false
        )
        return creteViewHolder(itemView)
    }


    open fun setData(newList: ArrayList<T>) {
        cfRecyclerView?.refreshDataStatus(list, newList)
        // The header row shifts every start by one: with 3 items, adding 2 reports inserts at
        // positions 4 and 5.
        val start = list.size + HEADER_VIEW_COUNT
        list.addAll(newList)
        notifyItemRangeInserted(start, newList.size)
    }

    open fun clearData() {
        if (list.size > 0) {
            val count = list.size
            list.clear()
            // Item rows start at position 1, so removal starts there and the header row stays.
            notifyItemRangeRemoved(1, count)
        }
    }

    open fun bindCFRecyclerView(cfRecyclerView: CFRecyclerView?) {
        this.cfRecyclerView = cfRecyclerView
    }

    protected fun getDataList():ArrayList<T>{
        return list
    }


    /**
     * With no items nothing is bound, including the header row, so header changes do not appear
     * until data exists.
     */
    override fun onBindViewHolder(holder: CFBaseAdapter.CFBaseViewHolder<T>, position: Int) {
        if (list.isEmpty()) {
            return
        }
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            val item: T = list.get(position - HEADER_VIEW_COUNT)
            holder.bind(item, position)
        } else if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            // The header holder ignores the item. list[0] only fills the parameter, and it cannot
            // fail here because the list is known to be non-empty.
            holder.bind(list.get(0), position)
        }
    }

    /**
     * An empty list still gives one row: the header.
     */
    override fun getItemCount(): Int {
        return list.size + HEADER_VIEW_COUNT
    }


    internal inner class HeaderViewHolder<T>(itemView: LinearLayoutCompat) : CFBaseAdapter.CFBaseViewHolder<T>(itemView) {

        private val headerLayout = itemView

        override fun bind(item: T, position: Int) {

            // The row is emptied first, so removed headers leave it. A View can have only one
            // parent, and addView throws IllegalStateException for an attached view. Each header
            // is therefore detached first, and the container order follows headerViews.
            headerLayout.removeAllViews()
            headerViews.forEach { view ->
                val parentView = view.parent as? ViewGroup
                parentView?.removeView(view)
                headerLayout.addView(view)
            }
        }
    }
}
