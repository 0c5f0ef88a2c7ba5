/*
 * Shows the paged voucher list, lets the user claim a voucher or open its detail, and clears the
 * voucher red dot once a page loads. The fragment drives CFWelfareVoucherPresenter, which calls
 * back getVoucherList and receiveVoucherSuccess with server results. Each request records its
 * target page in requestedPage, and only a successful response copies it into currentPage.
 */
package com.gartevia.sdk.view.fragment.center.welfare.voucher.list

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartevia.sdk.adapters.WelfareVoucherAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.pojo.ReceiveVoucher
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.CFRecyclerView
import com.google.gson.Gson

class CFWelfareVoucherFragment : CFKitFragment<CFWelfareVoucherPresenter>(), CFWelfareVoucherContract.View {

    private lateinit var navController: NavController
    private lateinit var voucherListView: CFRecyclerView
    private val shareViewModel: CFCenterViewModel by activityViewModels()
    private val voucherList = ArrayList<CFVoucherInfo>()
    private val voucherAdapter: WelfareVoucherAdapter = WelfareVoucherAdapter(voucherList)
    private var currentPage: Int = 1
    /**
     * This is the page of the latest request. After a failed load-more from page 2, currentPage
     * stays 2, so the next load-more asks for page 3 again.
     */
    private var requestedPage: Int = 1

    override fun createPresenter(): CFWelfareVoucherPresenter {
        return CFWelfareVoucherPresenter(this)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_welfare_voucher"
    }

    override fun initView() {
        voucherListView = findViewByStringId("cfWelfareVoucherFgVoucherView") as CFRecyclerView
        voucherListView.layoutManager = LinearLayoutManager(requireContext())
        voucherListView.adapter = voucherAdapter
        voucherAdapter.bindCFRecyclerView(voucherListView)
        navController = Navigation.findNavController(requireView())
    }

    override fun loadingDataEveryTimeTheViewBound() {
        super.loadingDataEveryTimeTheViewBound()
        voucherAdapter.clearData()
        currentPage = 1
        requestedPage = currentPage
        mPresenter?.getVoucherList(currentPage)
    }

    override fun setListener() {
        voucherAdapter.setOnVoucherClickListener(object : WelfareVoucherAdapter.OnVoucherReceiveClickListener {
            override fun onReceiveClick(voucher: CFVoucherInfo, position: Int) {
                mPresenter?.receiveVoucher(voucher.voucherId, position)
            }

            override fun onVoucherClick(voucher: CFVoucherInfo) {
                val jsonVoucher = Gson()
                val bundle = Bundle()
                // The tapped voucher goes to the detail destination as JSON under keyParamsInfo,
                // and getId resolves the destination id by name.
                bundle.putString("keyParamsInfo", jsonVoucher.toJson(voucher))
                navController.navigate(getId("cfWelfareVoucherInfoFragment"), bundle)
            }
        })

        voucherListView.setOnRefreshAndLoadMoreListener(object : CFRecyclerView.OnRefreshAndLoadMoreListener {
            override fun onRefresh() {
                currentPage = 1
                requestedPage = currentPage
                voucherAdapter.clearData()
                mPresenter?.getVoucherList(currentPage)

            }

            // This does not clear data and leaves currentPage alone until the response arrives.
            // For example, from page 2 it requests page 3.
            override fun onLoadMore() {
                requestedPage = currentPage + 1
                mPresenter?.getVoucherList(requestedPage)
            }
        })
    }

    override fun loadingData() {
    }

    override fun showLoading() {

    }

    override fun onResume() {
        super.onResume()
        // The title is set on the activity-scoped view model on every resume, so the shared title
        // is hidden while this list shows.
        shareViewModel.welfareUpdateTitle.value = shareViewModel.WelfareTitle(showTitle = false)
    }

    /**
     * position is the row index from when receive was tapped. The row currently holding the same
     * voucherId is replaced with the returned voucherInfo, since the list may have changed.
     */
    override fun receiveVoucherSuccess(position: Int, receiveResponse: ReceiveVoucher) {
        // A toast message from the server takes priority. Otherwise, one fixed message is shown
        // for a repeatable voucher and another for a one-off claim.
        if (receiveResponse.isToast) {
            showToast(receiveResponse.toastMsg)
        } else {
            if (receiveResponse.voucherInfo.isRepeated) {
                showToast("重进代金券页面&使用后都可再次领取")
            } else {
                showToast("领取成功")
            }
        }
        val index = voucherList.indexOfFirst { it.voucherId == receiveResponse.voucherInfo.voucherId }
        // If the voucher is no longer in the list, for example after a refresh, only the toast is
        // shown.
        if (index >= 0) {
            voucherList[index] = receiveResponse.voucherInfo
            voucherAdapter.notifyItemChanged(index)
        }
    }

    override fun getVoucherList(voucherList: ArrayList<CFVoucherInfo>) {
        // This runs on every successful page, including load-more pages, but delDot acts only
        // while the voucher dot is present.
        delDot()
        currentPage = requestedPage
        voucherAdapter.setData(voucherList)
    }

    private fun delDot() {
        if (com.gartevia.sdk.config.SdkRuntimeParams.globalViewModel.msgDotLiveData.value?.hasVoucherDot() == true) {
            val msgDot = com.gartevia.sdk.config.SdkRuntimeParams.globalViewModel.msgDotLiveData.value!!
            // The result of removeVoucherDot is sent to the server, while the original msgDot is
            // passed on for the presenter to post after success.
            val requestMsgDot = msgDot.removeVoucherDot()
            mPresenter?.removeDot(requestMsgDot, msgDot)
        }
    }
}
