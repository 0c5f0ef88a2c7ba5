/*
 * Base for single-layout RecyclerView adapters: a subclass names its row layout by string and
 * builds its holder, and this class inflates rows, binds list[position] and grows or empties the
 * list. The list passed to the constructor is kept as the backing store, not copied, so outside
 * changes to it show up without any notification. Holders resolve view, drawable and color ids
 * from resource names at runtime through CFResourceUtil.
 */
package com.gartevia.sdk.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFResourceUtil
import com.gartevia.sdk.weight.CFRecyclerView
import java.util.Locale

abstract class CFBaseAdapter<T, VH : CFBaseAdapter.CFBaseViewHolder<T>>(
    private val list: ArrayList<T>
) : RecyclerView.Adapter<VH>() {

    private var cfRecyclerView: CFRecyclerView? = null

    abstract fun getLayoutStringId(): String

    abstract fun creteViewHolder(itemView: View): VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(
            CFResourceUtil.getLayoutId(parent.context,getLayoutStringId()),
            parent,
            false
        )
        return creteViewHolder(itemView)
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(list[position], position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Appends only; refreshDataStatus sees the list before the new items are added. With 10 items
     * and 5 new ones, rows 10 to 14 are reported as inserted.
     */
    open fun setData(newList: ArrayList<T>) {
        cfRecyclerView?.refreshDataStatus(list, newList)
        val start = list.size
        list.addAll(newList)
        notifyItemRangeInserted(start, newList.size)
    }

    /**
     * Nothing is reported when the list is already empty.
     */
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
     * Returns the backing list itself, so any change made through it needs a manual notify.
     */
    val dataList: ArrayList<T>
        get() = list


    abstract class CFBaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {


        abstract fun bind(item: T, position: Int)

        protected fun <V : View> findViewByStringId(key: String): V {
            return itemView.findViewById<V>(
                CFResourceUtil.getId(
                    itemView.context,
                    key,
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
         * This extension compiles to the same JVM signature as getDrawableId(String), so JvmName
         * gives it a distinct name.
         */
        @JvmName("getDrawableIdOf")
        protected fun String.getDrawableId(): Int = getDrawableId(this)

        @JvmName("getColorIdOf")
        protected fun String.getColorId(): Int = getColorId(this)

        /**
         * Resolves the name to a color resource id, then reads that id's color value.
         */
        protected fun getColorId(key: String): Int {
            return itemView.context.resources.getColor(
                CFResourceUtil.getColorId(itemView.context,key)
            )
        }

        /**
         * Locale.CHINA fixes the separators, so "%.2f" of 3.5 gives "3.50" on any device.
         */
        protected fun format(format: String, vararg args: Any): String {
            return String.format(Locale.CHINA, format, *args)
        }

    }
}
