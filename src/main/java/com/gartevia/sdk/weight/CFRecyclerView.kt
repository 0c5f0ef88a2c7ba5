/*
 * Wraps a RecyclerView in a SmartRefreshLayout with pull-to-refresh and load-more, plus an
 * empty-state layout, all inflated into this ConstraintLayout. Both the gestures and the public
 * onRefresh and onLoadMore methods forward to one OnRefreshAndLoadMoreListener. After loading, the
 * caller passes the previous and the newly fetched lists to refreshDataStatus. That method ends
 * both animations, chooses between the list and the empty state, and turns load-more on or off.
 * layoutManager, adapter and getRecyclerView give direct access to the inner list.
 */
package com.gartevia.sdk.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.utils.CFResourceUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.util.ArrayList

class CFRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    private val refreshLayout: SmartRefreshLayout
    private val recyclerView: RecyclerView
    private val emptyDataLayout: ConstraintLayout
    private val emptyDataIcon: AppCompatImageView

    private var listener: OnRefreshAndLoadMoreListener? = null

    init {
        val contentView = LayoutInflater.from(context)
            .inflate(CFResourceUtil.getLayoutId(context, "view_cf_recycler_view"), this, true)

        refreshLayout =
            contentView.findViewById(CFResourceUtil.getId(context, "cfRecyclerViewRefresh"))
        recyclerView =
            contentView.findViewById(CFResourceUtil.getId(context, "cfRecyclerViewListView"))
        emptyDataLayout =
            contentView.findViewById(CFResourceUtil.getId(context, "cfEmptyDataLayout"))
        emptyDataIcon =
            contentView.findViewById(CFResourceUtil.getId(context, "cfEmptyDataLayoutIcon"))

        refreshLayout.setRefreshHeader(MaterialHeader(context))
        refreshLayout.setRefreshFooter(ClassicsFooter(context))

        refreshLayout.setOnRefreshListener {
            // The delayed finish is set before the listener runs, so the header closes after 2000
            // ms even if refreshDataStatus is never called.
            it.finishRefresh(2000)
            listener?.onRefresh()
        }
        refreshLayout.setOnLoadMoreListener {
            // Same pattern for the footer: the 2000 ms finish is set before onLoadMore is
            // forwarded.
            it.finishLoadMore(2000)
            listener?.onLoadMore()
        }
    }

    /**
     * Calls the listener directly, with no pull gesture and no header or footer animation.
     */
    public fun onRefresh(){
        listener?.onRefresh()
    }

    public fun onLoadMore(){
        listener?.onLoadMore()
    }

    fun setOnRefreshAndLoadMoreListener(onRefreshAndLoadMoreListener: OnRefreshAndLoadMoreListener?) {
        this.listener = onRefreshAndLoadMoreListener
    }

    var layoutManager: RecyclerView.LayoutManager?
        get() = recyclerView.layoutManager
        set(layoutManager) {
            recyclerView.layoutManager = layoutManager
        }

    var adapter: RecyclerView.Adapter<*>?
        get() = recyclerView.adapter
        set(adapter) {
            recyclerView.setAdapter(adapter)
        }

    fun getRecyclerView(): RecyclerView {
        return recyclerView
    }

    fun enableLoadMore(loadMore: Boolean) {
        refreshLayout.setEnableLoadMore(loadMore)
    }

    fun enableRefresh(refresh: Boolean) {
        refreshLayout.setEnableRefresh(refresh)
    }

    /**
     * Cases: if both lists are null or empty, the empty layout is shown and load-more is disabled.
     * If the old list has items and the new one is empty, the list stays visible but load-more is
     * disabled. Any non-empty new list enables load-more. For example, an old list of 20 and a new
     * list of 0 keeps the 20 rows visible and stops further load-more gestures.
     */
    fun refreshDataStatus(oldList: ArrayList<*>?, newList: ArrayList<*>?) {
        refreshLayout.finishRefresh()
        refreshLayout.finishLoadMore()

        if (oldList.isNullOrEmpty() && newList.isNullOrEmpty()) {
            recyclerView.visibility = View.GONE
            emptyDataLayout.visibility = View.VISIBLE

            refreshLayout.setEnableLoadMore(false)
            return
        }

        if (!oldList.isNullOrEmpty() && newList.isNullOrEmpty()) {
            refreshLayout.setEnableLoadMore(false)
        } else if (oldList.isNullOrEmpty() && !newList.isNullOrEmpty()) {
            refreshLayout.setEnableLoadMore(true)
        } else if (!oldList.isNullOrEmpty() && !newList.isNullOrEmpty()) {
            refreshLayout.setEnableLoadMore(true)
        }

        recyclerView.visibility = View.VISIBLE
        emptyDataLayout.visibility = View.GONE
    }

    /**
     * iconStringKey is a drawable resource name, which CFResourceUtil resolves to an id, not an id
     * itself.
     */
    fun setEmptyDataIcon(iconStringKey: String) {
        emptyDataIcon.setImageResource(
            CFResourceUtil.getDrawableId(
                context, iconStringKey
            )
        )
    }

    /**
     * 上拉刷新监听
     */
    interface OnRefreshAndLoadMoreListener {
        /**
         * 刷新
         */
        fun onRefresh()


        /**
         * 加载更多
         */
        fun onLoadMore()
    }
}
