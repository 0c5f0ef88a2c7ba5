/*
 * Shows a horizontal menu of rebate types above a paged list of rebates for the selected type,
 * with a presenter doing the fetching. loadingData takes an optional starting type from the
 * arguments, starts watching the global red-dot data and asks for the type list. getRebateTypeList
 * fills the menu, picks a type if none was given, and requests the first page. getRebateList
 * commits the page number, clears that type's dot and shows the rows. Menu taps, pull-to-refresh
 * and load-more all go back through the presenter. Tapping a rebate opens the detail screen.
 */
package com.gartevia.sdk.view.fragment.center.welfare.rebate.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.sdk.adapters.TypeMenuAdapter
import com.gartevia.sdk.adapters.WelfareRebateAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFRebateInfo
import com.gartevia.sdk.pojo.GiftRebateType
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.CFRecyclerView
import com.google.gson.Gson

class CFWelfareRebateFragment :
    CFKitFragment<CFWelfareRebatePresenter>(),
    CFWelfareRebateContract.View {

    private val shareViewModel: CFCenterViewModel by activityViewModels()

    /**
     * Keeps insertion order and drops duplicates. setTypeDotStatus uses its indexes as menu
     * adapter positions, which holds because the adapter is given a copy in the same order.
     */
    private val rebateTypeList: LinkedHashSet<GiftRebateType> = LinkedHashSet()
    /**
     * Built from an empty snapshot. The real types arrive later through setData in
     * getRebateTypeList.
     */
    private val menuTypeAdapter: TypeMenuAdapter = TypeMenuAdapter(rebateTypeList.toList())

    private val rebateList: ArrayList<CFRebateInfo> = ArrayList()
    private val rebateAdapter: WelfareRebateAdapter = WelfareRebateAdapter(rebateList)

    private lateinit var menuGotoStart: AppCompatImageView
    private lateinit var menuGotoEnd: AppCompatImageView
    private lateinit var menuTypeListView: RecyclerView

    private lateinit var rebateListView: CFRecyclerView

    private lateinit var navController: NavController

    /**
     * currentPage is the last page whose response has arrived. requestedPage is the page in
     * flight, copied into currentPage by getRebateList.
     */
    private var currentPage = 1
    private var requestedPage = 1
    /**
     * Stays 1 when there are no arguments. It becomes -1 when arguments exist but lack
     * "keyParamsId", and getRebateTypeList then replaces -1 with the first tab.
     */
    private var currentRebateType = 1

    override fun initView() {
        menuGotoStart = findViewByStringId("cfWelfareRebateFgMenuStart")
        menuGotoEnd = findViewByStringId("cfWelfareRebateFgMenuEnd")
        menuTypeListView = findViewByStringId("cfWelfareRebateFgTypeMenu")
        menuTypeListView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        menuTypeListView.adapter = menuTypeAdapter

        rebateListView = findViewByStringId("cfWelfareRebateFgGiftViw")
        rebateListView.layoutManager = LinearLayoutManager(requireContext())
        rebateListView.adapter = rebateAdapter
        rebateAdapter.bindCFRecyclerView(rebateListView)
        navController = Navigation.findNavController(requireView())
    }

    override fun loadingData() {
        arguments?.let {
            //接受传入的参数
            currentRebateType = it.getInt("keyParamsId", -1)
        }
        // Tied to the view lifecycle, so dots are redrawn on every change only while the view
        // exists.
        SdkRuntimeParams.globalViewModel.msgDotLiveData.observe(viewLifecycleOwner) {
            setTypeDotStatus(it.rebateDotList)
        }
        rebateAdapter.clearData()
        // Rebates are requested only after the types arrive, because getRebateTypeList resolves
        // the -1 type.
        mPresenter?.getRebateTypeList()
    }

    override fun showLoading() {
    }

    override fun setListener() {
        menuGotoStart.setOnClickListener {
            menuTypeListView.scrollToPosition(0)
        }
        menuGotoEnd.setOnClickListener {
            // The guard stops a scroll to position -1 when the menu is empty.
            val itemCount = menuTypeAdapter.itemCount
            if (itemCount > 0) {
                menuTypeListView.scrollToPosition(itemCount - 1)
            }
        }
        rebateAdapter.setOnRebateClickListener(object : WelfareRebateAdapter.OnRebateClickListener {
            override fun onRebateClick(rebate: CFRebateInfo, isRequest: Boolean, position: Int) {
                val params = Bundle()
                params.putString("keyParamsInfo", Gson().toJson(rebate))
                params.putBoolean("keyParamsStatus", isRequest)
                // The adapter position is sent under the same key that this fragment reads as a
                // type id.
                params.putInt("keyParamsId", position)
                navController.navigate(getId("CFWelfareRebateInfoFragment"), params)
            }
        })
        rebateListView.setOnRefreshAndLoadMoreListener(object : CFRecyclerView.OnRefreshAndLoadMoreListener {
            override fun onRefresh() {
                // Resets to page 1 and empties the list. request then sees the same type and asks
                // for page 1.
                currentPage = 1
                rebateAdapter.clearData()
                request(currentRebateType)
            }

            override fun onLoadMore() {
                // The request asks for the next page; the page number is raised once its rebates
                // arrive.
                requestedPage = currentPage + 1
                mPresenter?.getRebateList(requestedPage, currentRebateType)
            }
        })
        menuTypeAdapter.setOnTypeMenuClickListener(object : TypeMenuAdapter.OnTypeMenuClickListener {
            override fun onTypeMnuClick(type: GiftRebateType) {
                // Tapping the selected tab refreshes the list view. Tapping a different tab
                // switches through request.
                if (type.id == currentRebateType) {
                    rebateListView.onRefresh()
                } else {
                    request(type.id)
                }
            }
        })
    }

    private fun request(type: Int) {
        // Switching type clears the list and restarts at page 1. The same type keeps the current
        // page.
        if (this.currentRebateType != type) {
            rebateAdapter.clearData()
            this.currentRebateType = type
            this.currentPage = 1
        }
        // Keeps the page unchanged when the response is committed.
        requestedPage = currentPage
        mPresenter?.getRebateList(currentPage, currentRebateType)
    }

    override fun getRebateTypeList(rebateTypeList: List<GiftRebateType>) {
        // Arrows appear only with more than three types: three gives INVISIBLE, four gives
        // VISIBLE. INVISIBLE keeps their layout space.
        if (rebateTypeList.size <= 3) {
            menuGotoStart.visibility = View.INVISIBLE
            menuGotoEnd.visibility = View.INVISIBLE
        } else {
            menuGotoStart.visibility = View.VISIBLE
            menuGotoEnd.visibility = View.VISIBLE
        }
        this.rebateTypeList.clear()
        this.rebateTypeList.addAll(rebateTypeList)
        menuTypeAdapter.clearData()
        menuTypeAdapter.setData(ArrayList(this.rebateTypeList))
        // Applies the current dot state at once, since the observer may have fired while the set
        // was still empty and updated nothing.
        val typeList = SdkRuntimeParams.globalViewModel.msgDotLiveData.value?.rebateDotList ?: emptyList()
        setTypeDotStatus(typeList)
        // With no types, nothing is selected and no rebates are requested.
        if (rebateTypeList.isEmpty()) {
            return
        }
        if (this.currentRebateType == -1) {
            //不是跳转需要获取第一个选项卡的礼包
            this.currentRebateType = rebateTypeList[0].id
        }
        menuTypeAdapter.setSelectItemById(this.currentRebateType)
        //获取礼包列表
        mPresenter?.getRebateList(currentPage, currentRebateType)
    }

    override fun getRebateList(rebateList: ArrayList<CFRebateInfo>) {
        delDot()
        // Commits the page that was requested, whether it was a refresh, a tab switch or
        // load-more.
        currentPage = requestedPage
        if (rebateList.isEmpty()) {
            // An empty result reaches the adapter without the type check.
            rebateAdapter.setData(rebateList)
            return
        }
        val rebate = rebateList[0]
        // type 4 entries are also shown under type 1
        if (rebate.rebateType == currentRebateType || (currentRebateType == 1 && rebate.rebateType == 4)) {
            rebateAdapter.setData(rebateList)
        }
    }

    /**
     * Sets showDot on each type and notifies its matching adapter row.
     */
    private fun setTypeDotStatus(typeList: List<Int>) {
        rebateTypeList.forEachIndexed { index, giftRebateType ->
            giftRebateType.showDot = typeList.contains(giftRebateType.id)
            menuTypeAdapter.notifyItemChanged(index)
        }
    }

    private fun delDot() {
        val typeList = SdkRuntimeParams.globalViewModel.msgDotLiveData.value?.rebateDotList ?: emptyList()
        // Runs only when the current type has a dot. The presenter gets the result of
        // removeRebateDot together with the whole dot object.
        if (typeList.contains(currentRebateType)) {
            //需要删除小红点
            mPresenter?.removeDot(SdkRuntimeParams.globalViewModel.msgDotLiveData.value!!.removeRebateDot(currentRebateType),
                SdkRuntimeParams.globalViewModel.msgDotLiveData.value!!)
        }
    }

    override fun onResume() {
        super.onResume()
        // Hides the shared welfare title each time this screen resumes.
        shareViewModel.welfareUpdateTitle.value = shareViewModel.WelfareTitle(showTitle = false)
    }

    override fun createPresenter(): CFWelfareRebatePresenter {
        return CFWelfareRebatePresenter(this)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_welfare_rebate"
    }

}
