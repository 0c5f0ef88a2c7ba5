/*
 * Shows the user's rebates in a paged list. The first load, refresh and load-more all go through
 * the presenter with the current page and a fixed delivery status. Each successful result first
 * clears the rebate message dot if it is set, then fills the adapter. Tapping a rebate opens a
 * detail destination with the rebate as JSON, and each resume sets the shared title.
 */
package com.gartevia.sdk.view.fragment.center.account.rebate.list

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartevia.sdk.adapters.MyRebateAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFMsgDot
import com.gartevia.sdk.pojo.CFRebateInfo
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.CFRecyclerView
import com.google.gson.Gson

/**
 * 我的礼遇
 */
class CFMyRebateFragment : CFKitFragment<CFMyRebatePresenter>(), CFMyRebateContract.View {

    /**
     * Backing list handed to the adapter when the adapter is constructed.
     */
    private val rebateList = ArrayList<CFRebateInfo>()
    private lateinit var rebateListView: CFRecyclerView
    private val rebateAdapter = MyRebateAdapter(rebateList)
    private val shareViewModel: CFCenterViewModel by activityViewModels()
    /**
     * Page numbers start at 1: refresh resets to 1 and load-more pre-increments, so after two
     * load-mores the next request asks for page 3.
     */
    private var currentPage = 1
    /**
     * Delivery status sent with every request; it never changes, so every page is requested with
     * 1.
     */
    private val currentDeliverType: Int = 1
    private lateinit var navController: NavController

    override fun initView() {
        rebateListView = findViewByStringId("cfMyRebateFgRebateView")
        rebateListView.layoutManager = LinearLayoutManager(requireContext())
        rebateListView.adapter = rebateAdapter
        rebateAdapter.bindCFRecyclerView(rebateListView)
        // requireView throws unless the view exists, so this must run after the layout is
        // inflated; the click listener relies on this lateinit field.
        navController = Navigation.findNavController(requireView())
    }

    override fun loadingData() {
        mPresenter?.getRebateList(currentPage, currentDeliverType)
    }

    override fun setListener() {
        rebateAdapter.setOnRebateClickListener(object : MyRebateAdapter.OnRebateClickListener {
            override fun onRebateClick(rebate: CFRebateInfo) {
                val bundle = Bundle()
                // The detail destination receives the whole rebate serialized with Gson under this
                // key, and the destination id is resolved from its string name.
                bundle.putString("keyParamsInfo", Gson().toJson(rebate))
                navController.navigate(getId("cfMyRebateInfoFragment"), bundle)
            }
        })
        rebateListView.setOnRefreshAndLoadMoreListener(object : CFRecyclerView.OnRefreshAndLoadMoreListener {
            override fun onRefresh() {
                currentPage = 1
                // Clears the shown items before requesting page 1 again.
                rebateAdapter.clearData()
                request()
            }

            override fun onLoadMore() {
                ++currentPage
                request()
            }
        })
    }

    override fun getRebateList(rebateList: java.util.ArrayList<CFRebateInfo>) {
        // Runs on every successful page load, but delDot only sends a request while the rebate dot
        // is set.
        delDot()
        rebateAdapter.setData(rebateList)
    }

    private fun request() {
        mPresenter?.getRebateList(currentPage, currentDeliverType)
    }

    private fun delDot() {
        // Falls back to a new CFMsgDot when the shared dot state has no value yet.
        val redHot = SdkRuntimeParams.globalViewModel.msgDotLiveData.value ?: CFMsgDot()
        if (redHot.userRebateUpdate()) {
            val requestRedHot = redHot.removeUserRebateDot()
            // Sends requestRedHot, built by removeUserRebateDot, as the request, and redHot as the
            // value the presenter posts to the shared dot state on success.
            mPresenter?.delDot(requestRedHot, redHot)
        }
    }

    override fun onResume() {
        super.onResume()
        val model =
            shareViewModel.TitleModel(
                title = getString("cf_my_rebate"),
                showReturn = true
            )
        // The view model is activity-scoped, so this sets the shared title with a return control
        // on every resume.
        shareViewModel.accountUpdateTitle.value = model
    }

    override fun createPresenter() = CFMyRebatePresenter(this)
    override fun getLayoutIdByStringId(): String = "fragment_cf_my_rebate"
}
