/*
 * Shows a paged list of one voucher's detailed records. loadingData parses the voucher from the
 * fragment arguments and asks the presenter for page 1. Pull-to-refresh clears the adapter and
 * restarts at page 1, while load-more asks for the page after the last one received. The
 * presenter's success callback delivers each page back through getDetailedOrderList.
 */
package com.gartevia.sdk.view.fragment.center.account.voucher.detail

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartevia.sdk.adapters.MyVoucherDetailedAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFMyVoucherDetailedInfo
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.CFRecyclerView
import com.google.gson.Gson

/**
 * Argument key under which the voucher arrives as a JSON string, which loadingData parses with
 * Gson.
 */
private const val KEY_PARAM_VOUCHER_INFO = "keyParamsInfo"

class CFMyVoucherDetailedFragment :
    CFKitFragment<CFMyVoucherDetailedPresenter>(), CFMyVoucherDetailedContract.View {
    /**
     * Scoped to the activity, so the title set in onResume reaches the view model shared by
     * fragments of the same activity.
     */
    private val shareViewModel: CFCenterViewModel by activityViewModels()
    private lateinit var voucherInfo: CFVoucherInfo
    private lateinit var orderListView: CFRecyclerView
    private val orderList = arrayListOf<CFMyVoucherDetailedInfo>()
    private val orderAdapter = MyVoucherDetailedAdapter(orderList)
    /**
     * currentPage is the last page whose records arrived, and requestedPage is the page in flight;
     * requestedPage is copied into currentPage only when a response succeeds.
     */
    private var currentPage = 1
    private var requestedPage = 1

    override fun initView() {
        orderListView = findViewByStringId("cfVoucherDetailListFgOrderView")
        orderListView.layoutManager = LinearLayoutManager(requireContext())
        orderAdapter.bindCFRecyclerView(orderListView)
        orderListView.adapter = orderAdapter
    }


    override fun loadingData() {
        // If the argument is absent, no request is made.
        arguments?.getString(KEY_PARAM_VOUCHER_INFO)?.let {
            voucherInfo = Gson().fromJson(it, CFVoucherInfo::class.java)

            mPresenter?.getVoucherInfoRecordId(currentPage, voucherInfo.voucherId)
        }
    }

    override fun setListener() {
        orderListView.setOnRefreshAndLoadMoreListener(object :
            CFRecyclerView.OnRefreshAndLoadMoreListener {
            override fun onRefresh() {
                currentPage = 1
                requestedPage = currentPage
                // Old rows are dropped before page 1 is requested again.
                orderAdapter.clearData()
                mPresenter?.getVoucherInfoRecordId(currentPage, voucherInfo.voucherId)

            }

            override fun onLoadMore() {
                // The next page is requested, so after page 2 has loaded, load-more asks
                // for page 3; the page only advances once its records arrive.
                requestedPage = currentPage + 1
                mPresenter?.getVoucherInfoRecordId(requestedPage, voucherInfo.voucherId)
            }

        })
    }


    override fun getDetailedOrderList(orderList: ArrayList<CFMyVoucherDetailedInfo>) {
        // This runs only on success, so if load-more for page 3 fails, currentPage stays 2 and the
        // next load-more asks for page 3 again. The parameter shadows the field of the same name.
        currentPage = requestedPage
        orderAdapter.setData(orderList)
    }


    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_detail_order_list"
    }

    override fun createPresenter(): CFMyVoucherDetailedPresenter {
        return CFMyVoucherDetailedPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to this fragment restores its title and return
        // button.
        shareViewModel.accountUpdateTitle.value =
            shareViewModel.TitleModel(getString("cf_use_voucher_info"), showReturn = true)
    }
}
