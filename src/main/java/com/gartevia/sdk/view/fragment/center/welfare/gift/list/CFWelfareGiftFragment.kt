/*
 * Shows welfare gift packs as a horizontal menu of gift types above a refreshable, paged list of
 * gifts for the selected type. loadingData reads the preset type and asks the presenter for types;
 * getGiftTypeList fills the menu, picks a type and requests its first page; getGiftPackList
 * commits the page number and hands the gifts to the adapter. Claiming a gift goes through the
 * presenter and returns through receiveGiftSuccess, either directly or through the
 * "receiveGiftSuccess" Taraxacum topic. Dot flags on menu entries come from the global
 * msgDotLiveData, and the current type's dot is removed whenever its list loads.
 */
package com.gartevia.sdk.view.fragment.center.welfare.gift.list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.notify.ILandingListener
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.adapters.TypeMenuAdapter
import com.gartevia.sdk.adapters.WelfareGiftAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFGiftInfo
import com.gartevia.sdk.pojo.CFGiftReceive
import com.gartevia.sdk.pojo.GiftRebateType
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.CFRecyclerView
import com.google.gson.Gson

class CFWelfareGiftFragment : CFKitFragment<CFWelfareGiftPresenter>(),
    CFWelfareGiftContract.View,
    ILandingListener {
    private lateinit var menuGotoStart: AppCompatImageView
    private lateinit var menuGotoEnd: AppCompatImageView
    private lateinit var menuTypeListView: RecyclerView
    private lateinit var giftListView: CFRecyclerView
    private lateinit var navController: NavController
    private val shareViewModel by activityViewModels<CFCenterViewModel>()

    /**
     * The LinkedHashSet keeps the order in which types arrive and drops an entry equal to one
     * already held.
     */
    private val giftTypeList = LinkedHashSet<GiftRebateType>()
    /**
     * toList() takes a snapshot while the set is still empty, so the menu starts empty and only
     * gets types through setData in getGiftTypeList.
     */
    private val menuTypeAdapter = TypeMenuAdapter(giftTypeList.toList())

    private val giftList = ArrayList<CFGiftInfo>()
    /**
     * receiveGiftSuccess reads and writes this list by adapter position.
     */
    private val giftAdapter = WelfareGiftAdapter(giftList)

    /**
     * currentPage is the last page a response was received for, and requestedPage is the page
     * asked for. For example, with currentPage 2, load more asks for page 3, and currentPage
     * becomes 3 only when getGiftPackList runs.
     */
    private var currentPage = 1
    private var requestedPage = 1
    /**
     * loadingData replaces this with the "keyParamsId" argument, or -1 if that key is missing.
     * getGiftTypeList then turns -1 into the first type's id. Without arguments it stays 1.
     */
    private var currentGiftType = 1

    private val vipGiftType = 5
    override fun createPresenter(): CFWelfareGiftPresenter {
        // The listener is registered when the presenter is created and unregistered in onDestroy.
        // onLanding passes only this topic on.
        Taraxacum.registerLandingListener(
            this@CFWelfareGiftFragment,
            "receiveGiftSuccess"
        )
        return CFWelfareGiftPresenter(this)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_welfare_gift"
    }

    override fun initView() {
        menuGotoStart = findViewByStringId("cfWelfareGiftFgMenuStart")
        menuGotoEnd = findViewByStringId("cfWelfareGiftFgMenuEnd")
        menuTypeListView = findViewByStringId("cfWelfareGiftFgTypeMenu")
        menuTypeListView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        menuTypeListView.adapter = menuTypeAdapter
        giftListView = findViewByStringId("cfWelfareGiftFgGiftViw")
        giftListView.layoutManager = LinearLayoutManager(requireContext())
        giftListView.adapter = giftAdapter
        giftAdapter.bindCFRecyclerView(giftListView)
        // requireView() needs the root view to exist already, so initView must run after the view
        // is created.
        navController = Navigation.findNavController(requireView())
    }

    override fun loadingData() {
        arguments?.let {
            currentGiftType = it.getInt("keyParamsId", -1)
        }
        // Because the observer uses viewLifecycleOwner, dot updates stop when the view is
        // destroyed.
        SdkRuntimeParams.globalViewModel.msgDotLiveData.observe(viewLifecycleOwner) {
            setTypeDotStatus(it.giftDotList)
        }
        mPresenter?.getGiftTypeList()
    }

    override fun setListener() {
        menuGotoStart.setOnClickListener { menuTypeListView.scrollToPosition(0) }
        menuGotoEnd.setOnClickListener {
            val count = menuTypeAdapter.itemCount
            // The guard stops a scroll to position -1 when the menu is empty.
            if (count > 0) {
                menuTypeListView.scrollToPosition(count - 1)
            }
        }
        giftAdapter.setOnGiftPackClickListener(object : WelfareGiftAdapter.OnGiftPackClickListener {
            override fun onGiftActionClick(gift: CFGiftInfo, position: Int, isReceive: Boolean) {
                // A claim passes the row position so the response can update that row. Otherwise
                // the gift is sent as JSON with its position to the detail screen.
                if (isReceive) {
                    mPresenter?.receiveGift(gift.giftId, position)
                } else {
                    val bundle = Bundle()
                    bundle.putString("keyParamsInfo", Gson().toJson(gift))
                    bundle.putInt("keyParamsId", position)
                    navController.navigate(
                        getId("cfWelfareGiftInfoFragment"),
                        bundle
                    )
                }
            }
        })
        giftListView.setOnRefreshAndLoadMoreListener(object : CFRecyclerView.OnRefreshAndLoadMoreListener {
            override fun onRefresh() {
                // A refresh restarts at page 1. request() keeps the same type, so it also resets
                // requestedPage to 1.
                currentPage = 1
                giftAdapter.clearData()
                request(currentGiftType)
            }

            override fun onLoadMore() {
                requestedPage = currentPage + 1
                mPresenter?.getGiftPackList(requestedPage, currentGiftType)
            }
        })

        menuTypeAdapter.setOnTypeMenuClickListener(object : TypeMenuAdapter.OnTypeMenuClickListener {
            override fun onTypeMnuClick(type: GiftRebateType) {
                // Tapping the type that is already selected refreshes the list instead of starting
                // a type switch.
                if (type.id == currentGiftType) {
                    giftListView.onRefresh()
                    return
                }
                request(type.id)
            }
        })
    }

    override fun getGiftTypeList(giftTypeList: List<GiftRebateType>) {
        val count = giftTypeList.size
        // With three or fewer types the scroll arrows are hidden. INVISIBLE keeps their layout
        // space.
        if (count <= 3) {
            menuGotoStart.visibility = View.INVISIBLE
            menuGotoEnd.visibility = View.INVISIBLE
        } else {
            menuGotoStart.visibility = View.VISIBLE
            menuGotoEnd.visibility = View.VISIBLE
        }

        // The VIP gift type of kind 2 gets its own menu icon
        giftTypeList.forEach {
            if (it.id == vipGiftType && it.type == 2) {
                it.res = "cf_new_vip_gift_type_icon"
            }
        }

        // Clearing first replaces the stored types rather than merging them with earlier ones.
        this.giftTypeList.clear()
        this.giftTypeList.addAll(giftTypeList)
        menuTypeAdapter.clearData()
        menuTypeAdapter.setData(ArrayList(this.giftTypeList))
        // The dot state is applied right away because the observer may have fired while the menu
        // was still empty.
        val giftDotList = SdkRuntimeParams.globalViewModel.msgDotLiveData.value?.giftDotList ?: listOf()

        setTypeDotStatus(giftDotList)
        if (giftTypeList.isEmpty()) {
            return
        }
        if (currentGiftType == -1) {
            currentGiftType = giftTypeList[0].id
        }
        menuTypeAdapter.setSelectItemById(currentGiftType)
        mPresenter?.getGiftPackList(currentPage, currentGiftType)
    }

    override fun getGiftPackList(giftList: ArrayList<CFGiftInfo>) {
        // Every response clears the dot for the current type, including an empty response.
        delDot()
        // The page number advances even when the page is empty or is dropped below.
        currentPage = requestedPage
        if (giftList.isEmpty()) {
            giftAdapter.setData(giftList)
            return
        }
        val firstGift = giftList[0]
        // A non-empty response whose first gift is of another type is dropped. This keeps a late
        // reply for a type the user has left from overwriting the list. Empty lists are always
        // passed on.
        if (firstGift.giftType == currentGiftType) {
            giftAdapter.setData(giftList)
        }
    }

    override fun receiveGiftSuccess(giftReceive: CFGiftReceive, position: Int) {
        showToast("领取成功")
        // position is the row index sent with the claim. The row is set to status 3 and gets the
        // returned code.
        val giftInfo = giftList[position]
        giftInfo.status = 3
        giftInfo.giftCode = giftReceive.giftCode
        giftList[position] = giftInfo
        giftAdapter.notifyItemChanged(position)
    }

    override fun onLanding(
        topic: String,
        msgCode: Int,
        resultCode: Int,
        obj: Any?
    ) {
        if ("receiveGiftSuccess" == topic) {
            // resultCode carries the row position. An obj that is not a CFGiftReceive throws
            // ClassCastException.
            receiveGiftSuccess(obj as CFGiftReceive, resultCode)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Taraxacum.unregisterLandingListener(
            this@CFWelfareGiftFragment,
            "receiveGiftSuccess"
        )
    }

    override fun onResume() {
        super.onResume()
        // Each time the page resumes, it publishes the welfare title through the activity-scoped
        // view model.
        val title = shareViewModel.WelfareTitle()
        shareViewModel.welfareUpdateTitle.value = title
    }

    private fun setTypeDotStatus(typeList: List<Int>) {
        // The set order matches the ArrayList given to the menu adapter, so index i refers to the
        // same menu row.
        giftTypeList.forEachIndexed { index, giftRebateType ->
            giftRebateType.showDot = typeList.contains(giftRebateType.id)
            menuTypeAdapter.notifyItemChanged(index)
        }
    }

    private fun delDot() {
        val giftDotList = SdkRuntimeParams.globalViewModel.msgDotLiveData.value?.giftDotList ?: listOf()
        // The !! cannot fail here, because a null value yields an empty list and contains returns
        // false. The presenter gets both the changed dot state and the old one.
        if (giftDotList.contains(currentGiftType)) {
            val dot = SdkRuntimeParams.globalViewModel.msgDotLiveData.value!!
            val changedDot = dot.removeGiftDot(currentGiftType)
            mPresenter?.removeDot(changedDot, dot)
        }
    }

    override fun showLoading() {

    }

    private fun request(type: Int) {
        // Switching type clears the list and restarts at page 1. Requesting the same type keeps
        // currentPage.
        if (currentGiftType != type) {
            giftAdapter.clearData()
            currentGiftType = type
            currentPage = 1
        }
        // Requesting the current page again reloads the same page, so the response does not
        // advance currentPage.
        requestedPage = currentPage
        mPresenter?.getGiftPackList(currentPage, currentGiftType)
    }
}
