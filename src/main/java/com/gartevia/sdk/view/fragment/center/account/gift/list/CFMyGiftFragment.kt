/*
 * Shows the user's gift packs as a paged list and opens a detail destination for a tapped pack.
 * Pages are requested from the presenter, which calls getGiftPack back with that page's gifts for
 * the adapter. requestedPage records the page last asked for, and currentPage moves to it only
 * when gifts arrive, so an unanswered request leaves paging where it was. onResume publishes this
 * screen's title through the activity-scoped CFCenterViewModel.
 */
package com.gartevia.sdk.view.fragment.center.account.gift.list

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartevia.sdk.adapters.MyGiftAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFGiftInfo
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.CFRecyclerView
import com.google.gson.Gson

class CFMyGiftFragment : CFKitFragment<CFMyGiftPresenter>(), CFMyGiftContract.View {

    private lateinit var giftPackListView: CFRecyclerView
    private lateinit var navController : NavController
    private val shareViewModel : CFCenterViewModel by activityViewModels()

    private val giftPackList = ArrayList<CFGiftInfo>()
    private val giftPackAdapter = MyGiftAdapter(giftPackList)

    /**
     * currentPage is the last page whose gifts were delivered, and requestedPage is the page of
     * the latest request; for example, after page 2 loads, a load-more sets requestedPage to 3
     * while currentPage stays 2.
     */
    private var currentPage = 1
    private var requestedPage = 1

    override fun initView() {
        giftPackListView = findViewByStringId("cfMyGiftFgPackView")
        giftPackListView.layoutManager = LinearLayoutManager(requireContext())
        giftPackListView.adapter = giftPackAdapter
        giftPackAdapter.bindCFRecyclerView(giftPackListView)
        navController = Navigation.findNavController(requireView())
    }

    override fun loadingData() {
        mPresenter?.getGiftPack(currentPage)
    }

    override fun setListener() {
        giftPackAdapter.setOnGiftPackClickListener(object : MyGiftAdapter.OnGiftPackClickListener{
            override fun onGiftPackClick(giftPack: CFGiftInfo) {
                val bundle = Bundle()
                // The tapped pack is passed as a JSON string under the "keyParamsInfo" key rather
                // than as a parcelable object.
                bundle.putString("keyParamsInfo",Gson().toJson(giftPack))
                navController.navigate(getId("cfMyGiftInfoFragment"),bundle)
            }

        })
        giftPackListView.setOnRefreshAndLoadMoreListener(object : CFRecyclerView.OnRefreshAndLoadMoreListener{
            override fun onRefresh() {
                giftPackAdapter.clearData()
                currentPage = 1
                // Resetting requestedPage as well stops the page-1 response from setting
                // currentPage to an earlier load-more page that never arrived.
                requestedPage = currentPage
                mPresenter?.getGiftPack(currentPage)
            }

            override fun onLoadMore() {
                // The next page is requested, so the first load-more after page 1 asks for page 2;
                // the page only advances once its gifts arrive.
                requestedPage = currentPage + 1
                mPresenter?.getGiftPack(requestedPage)
            }

        })
    }

    override fun getGiftPack(giftList: ArrayList<CFGiftInfo>) {
        currentPage = requestedPage
        giftPackAdapter.setData(giftList)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_my_gift"
    }

    override fun createPresenter(): CFMyGiftPresenter {
        return CFMyGiftPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        val title = getString("cf_my_gift_pack")
        shareViewModel.accountUpdateTitle.value = shareViewModel.TitleModel(title,showReturn = true)
    }
}
