/*
 * Base for RecyclerView adapters with several row layouts, where the view type chooses both the
 * layout name and the holder a subclass builds. Types come from getItemViewType, which this class
 * does not override, so RecyclerView's default gives every row type 0 unless a subclass returns
 * other values. Binding, appending and clearing work as in CFBaseAdapter, and the holder base
 * offers the same name-based resource helpers.
 */
package com.gartevia.sdk.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.weight.CFRecyclerView
import java.util.Locale

abstract class CFBaseTypeAdapter<T, VH : CFBaseTypeAdapter.CFBaseTypeViewHolder<T>>(private val list: ArrayList<T>) :
    RecyclerView.Adapter<VH>() {

    private var cfRecyclerView: CFRecyclerView? = null

    /**
     * Called once per new holder with the type from getItemViewType, so every type in use needs a
     * layout name here.
     */
    abstract fun getLayoutStringId(type: Int): String

    abstract fun creteViewHolder(itemView: View, type: Int): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(
            CFResourceUtil.getLayoutId(parent.context,getLayoutStringId(viewType)),
            parent,
            false
        )
        return creteViewHolder(itemView, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * refreshDataStatus sees the old list first, and new items are reported from the old size. For
     * example, 4 items plus 3 new ones reports rows 4 to 6.
     */
    open fun setData(newList: ArrayList<T>) {
        cfRecyclerView?.refreshDataStatus(list, newList)
        val start = list.size
        list.addAll(newList)
        notifyItemRangeInserted(start, newList.size)
    }

    open fun clearData() {
        if (list.size > 0) {
            val count = list.size
            list.clear()
            notifyItemRangeRemoved(0, count)
        }
    }

    open fun bindCFRecyclerView(cfRecyclerView: CFRecyclerView?) {
        this.cfRecyclerView = cfRecyclerView
    }

    /**
     * Protected, unlike CFBaseAdapter's public dataList; it is the backing list itself, not a
     * copy.
     */
    protected val dataList: ArrayList<T>
        get() = list

    abstract class CFBaseTypeViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {


        abstract fun bind(item: T, position: Int)

        protected fun <V : View> findViewByStringId(key: String): V {
            return itemView.findViewById(
                CFResourceUtil.getId(
                    itemView.context,key
                )
            )
        }

        protected fun getString(key: String): String {
            return CFResourceUtil.getString(itemView.context,key)
        }

        protected fun getDrawableId(key: String): Int {
            return CFResourceUtil.getDrawableId(itemView.context,key)
        }

        /**
         * JvmName keeps this extension from clashing with getDrawableId(String) on the JVM.
         */
        @JvmName("getDrawableIdOf")
        protected fun String.getDrawableId(): Int = getDrawableId(this)

        @JvmName("getColorIdOf")
        protected fun String.getColorId(): Int = getColorId(this)

        protected fun getColorId(key: String): Int {
            return itemView.context.resources.getColor(
                CFResourceUtil.getColorId(itemView.context,key)
            )
        }

        /**
         * Locale.CHINA keeps the decimal point fixed regardless of the device locale.
         */
        protected fun format(format: String, vararg args: Any): String {
            return String.format(Locale.CHINA, format, *args)
        }

    }
}
