/*
 * Shows the account's order records in a list with pull-to-refresh and load-more, asking the
 * presenter for pages by number. The first page loads from loadingData, refresh restarts from page
 * 1 and clears the adapter, and load-more asks for the page after currentPage. When the presenter
 * delivers records, getOrderList commits requestedPage as currentPage and hands them to the
 * adapter. A load-more that never delivers leaves currentPage where it was, so the next load-more
 * asks for the same page again.
 */
package com.gartevia.sdk.view.fragment.center.account.order

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartevia.sdk.adapters.OrderRecordAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFOrderRecordInfo
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.CFRecyclerView

internal class CFOrderListFragment: CFKitFragment<CFOrderListPresenter>(), CFOrderListContract.View {

    private lateinit var orderListView : CFRecyclerView
    private val shareViewModel : CFCenterViewModel by activityViewModels()

    private val orderList = arrayListOf<CFOrderRecordInfo>()
    private val orderAdapter = OrderRecordAdapter(orderList)

    /**
     * Pages are numbered from 1; refresh resets to it and a loaded next page advances it.
     */
    private var currentPage = 1
    /**
     * Page of the latest request, kept apart from currentPage until that request's records arrive.
     */
    private var requestedPage = 1

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_order_list"
    }

    override fun initView() {
        orderListView = findViewByStringId("cfOrderListFgOrderView")
        orderListView.layoutManager = LinearLayoutManager(requireContext())
        orderAdapter.bindCFRecyclerView(orderListView)
        orderListView.adapter = orderAdapter
    }

    override fun loadingData() {
        // On first creation currentPage is still 1, so the initial load is the first page.
        mPresenter?.getOrderRecord(currentPage)
    }

    override fun setListener() {
        orderListView.setOnRefreshAndLoadMoreListener(object : CFRecyclerView.OnRefreshAndLoadMoreListener{
            override fun onRefresh() {
                currentPage = 1
                requestedPage = currentPage
                orderAdapter.clearData()
                mPresenter?.getOrderRecord(currentPage)
            }

            override fun onLoadMore() {
                // The call asks for the next page; the page only advances once its records arrive.
                requestedPage = currentPage + 1
                mPresenter?.getOrderRecord(requestedPage)
            }

        })
    }

    override fun getOrderList(orderList: ArrayList<CFOrderRecordInfo>) {
        // For example, with currentPage 2, load-more sets requestedPage to 3, and only this
        // delivery moves currentPage to 3.
        currentPage = requestedPage
        orderAdapter.setData(orderList)
    }

    override fun createPresenter(): CFOrderListPresenter {
        return CFOrderListPresenter(this)
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume so the shared center header shows this screen's title with the
        // return button whenever the screen comes back into view.
        shareViewModel.accountUpdateTitle.value = shareViewModel.TitleModel(getString("cf_order_list"), showReturn = true, showDetailedBtn = false, showVersion = false)
    }
}
