/*
 * Shows the user's vouchers in a paged, pull-to-refresh list and reports the choice through a
 * "selectVoucherSuccess" event before popping itself off the navigation stack. loadingData and the
 * refresh and load-more callbacks all go through request, which asks the presenter for
 * requestedPage. The presenter's success callback then calls getVoucher, which commits that page
 * as currentPage and passes the list to the adapter.
 */
package com.gartevia.sdk.view.fragment.voucher

import androidx.appcompat.widget.AppCompatImageButton
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.adapters.VoucherAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.weight.CFRecyclerView

class CFVoucherFragment :
    CFKitFragment<CFVoucherPresenter>(), CFVoucherContract.View {

    private val voucherList = ArrayList<CFVoucherInfo>()

    /**
     * Last page whose data arrived. It only advances in getVoucher, so after a failed load-more
     * the next attempt asks for the same page again.
     */
    private var currentPage = 1
    /**
     * Page of the pending request. For example, with currentPage 2, onLoadMore sets this to 3, and
     * only a successful reply copies 3 into currentPage.
     */
    private var requestedPage = 1
    private lateinit var voucherListView: CFRecyclerView
    private lateinit var close: AppCompatImageButton
    private lateinit var voucherAdapter: VoucherAdapter

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_voucher"
    }

    override fun initView() {
        close = findViewByStringId("cfVoucherFgNotUseVoucher")
        voucherListView = findViewByStringId("cfVoucherFgVoucherView")
        voucherListView.layoutManager = LinearLayoutManager(requireContext())
        // Bundle.getInt returns 0 for a missing key, so the fallback to 0 only applies when
        // arguments itself is null.
        voucherAdapter =
            arguments?.getInt("keyParamsInfo")?.let { VoucherAdapter(voucherList, it) }
                ?: VoucherAdapter(voucherList, 0)
        voucherAdapter.bindCFRecyclerView(voucherListView)
        voucherListView.adapter = voucherAdapter
    }

    override fun loadingData() {
        request()
    }

    override fun setListener() {
        // 不使用优惠券
        close.setOnClickListener {
            // A null payload tells the listener that no voucher was chosen. The selection branch
            // below sends the same event carrying the voucher.
            Taraxacum.dispatchEvent("selectVoucherSuccess", 0, 0, null)
            findNavController().popBackStack()
        }
        voucherAdapter.setOnVoucherSelectListener(object : VoucherAdapter.OnVoucherSelectListener {
            override fun onVoucherSelect(voucher: CFVoucherInfo) {
                // 选择了优惠券
                Taraxacum.dispatchEvent("selectVoucherSuccess", 0, 0, voucher)
                findNavController().popBackStack()
            }
        })
        voucherListView.setOnRefreshAndLoadMoreListener(object :
            CFRecyclerView.OnRefreshAndLoadMoreListener {
            override fun onRefresh() {
                voucherAdapter.clearData()
                currentPage = 1
                requestedPage = currentPage
                request()
            }

            override fun onLoadMore() {
                requestedPage = currentPage + 1
                request()
            }
        })
    }

    override fun createPresenter(): CFVoucherPresenter {
        return CFVoucherPresenter(this)
    }

    private fun request() {
        // The query type sent from this screen is always 1.
        mPresenter?.getVoucher(requestedPage, 1)
    }

    override fun getVoucher(voucherList: ArrayList<CFVoucherInfo>) {
        currentPage = requestedPage
        voucherAdapter.setData(voucherList)
    }
}
