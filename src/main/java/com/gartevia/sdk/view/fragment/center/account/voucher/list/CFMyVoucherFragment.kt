/*
 * Shows the user's voucher totals on three tab labels above a paged voucher list. loadingData asks
 * only for the totals; their callback fills the labels and then requests the first page of the
 * current tab. Pages arrive in getVoucherList, which commits the pending page number and hands the
 * vouchers to the adapter. A tab click stores the new type and refreshes the list, and refresh
 * resets to page 1. Load-more asks for the page after the last one received. A tapped voucher is
 * sent to the detail screen as JSON.
 */
package com.gartevia.sdk.view.fragment.center.account.voucher.list

import android.os.Bundle
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import com.gartevia.sdk.adapters.MyVoucherAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFMyVoucherTotal
import com.gartevia.sdk.pojo.CFVoucherInfo
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.CFRecyclerView
import com.google.gson.Gson
import java.util.Locale

internal class CFMyVoucherFragment : CFKitFragment<CFMyVoucherPresenter>(), CFMyVoucherContract.View {

    private val shareViewModel: CFCenterViewModel by activityViewModels()

    /**
     * Handed to the adapter at construction and not touched elsewhere here; the getVoucherList
     * callback's parameter shadows this name.
     */
    private val voucherList = ArrayList<CFVoucherInfo>()
    private val voucherAdapter = MyVoucherAdapter(voucherList)

    /**
     * Tab code sent as queryType: 1 for unused, 2 for used, 3 for expired, set by the three label
     * listeners; the screen starts on 1.
     */
    private var currentType = 1
    /**
     * Last page whose vouchers arrived, while requestedPage is the page in flight. For example,
     * with currentPage 2, load-more sets requestedPage to 3; if that request fails, currentPage
     * stays 2 and the next load-more asks for 3 again.
     */
    private var currentPage = 1
    private var requestedPage = 1

    private lateinit var navController: NavController

    private lateinit var unusedCount: AppCompatTextView
    private lateinit var usedCount: AppCompatTextView
    private lateinit var expiredCount: AppCompatTextView

    private lateinit var voucherListView: CFRecyclerView

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_my_voucher"
    }

    override fun initView() {
        unusedCount = findViewByStringId("cfMyVoucherFgNotUsed")
        usedCount = findViewByStringId("cfMyVoucherFgUsed")
        expiredCount = findViewByStringId("cfMyVoucherFgExpired")
        voucherListView = findViewByStringId("cfMyVoucherFgVoucherView")

        voucherListView.layoutManager = LinearLayoutManager(requireContext())
        voucherAdapter.bindCFRecyclerView(voucherListView)
        voucherListView.adapter = voucherAdapter

        // requireView needs the fragment's view to exist, and the voucher click handler relies on
        // this controller being set.
        navController = Navigation.findNavController(requireView())
    }

    /**
     * The list is not requested here; it is chained from the totals callback.
     */
    override fun loadingData() {
        mPresenter?.getMyVoucherCount()
    }

    override fun setListener() {
        voucherAdapter.setOnVoucherClickListener(object : MyVoucherAdapter.OnVoucherClickListener {
            override fun onVoucherClick(voucher: CFVoucherInfo) {
                val mBundle = Bundle()
                // The detail screen must read the same key and parse the JSON back into a voucher.
                mBundle.putString("keyParamsInfo", Gson().toJson(voucher))
                navController.navigate(
                    getId("cfMyVoucherInfoFragment"),
                    mBundle
                )
            }
        }
        )

        voucherListView.setOnRefreshAndLoadMoreListener(object :
            CFRecyclerView.OnRefreshAndLoadMoreListener {
            override fun onRefresh() {
                currentPage = 1
                voucherAdapter.clearData()
                // The type passed equals currentType, so request skips its reset branch and asks
                // for page 1.
                request(currentType)
            }

            override fun onLoadMore() {
                // The next page is fetched rather than the current one again; the page only
                // advances once its vouchers arrive.
                requestedPage = currentPage + 1
                mPresenter?.getVoucherList(requestedPage, currentType)
            }
        })
        unusedCount.setOnClickListener {
            selectTypeStatus(unusedCount)
            // The type is stored before the refresh so that any fetch it leads to uses the new
            // tab.
            currentType = 1
            voucherListView.onRefresh()
        }
        usedCount.setOnClickListener {
            selectTypeStatus(usedCount)
            currentType = 2
            voucherListView.onRefresh()
        }
        expiredCount.setOnClickListener {
            selectTypeStatus(expiredCount)
            currentType = 3
            voucherListView.onRefresh()
        }
    }

    override fun getMyVoucherCount(voucherCount: CFMyVoucherTotal) {
        // The first page is fetched only after the totals succeed, so if that request fails, no
        // list loads at start.
        mPresenter?.getVoucherList(currentPage, currentType)
        // The fixed locale keeps number formatting independent of the device's language.
        unusedCount.text = String.format(Locale.CHINA, getString("cf_not_used_format"), voucherCount.unusedTotal)
        usedCount.text = String.format(Locale.CHINA, getString("cf_used_format"), voucherCount.usedTotal)
        expiredCount.text = String.format(Locale.CHINA, getString("cf_expired_format"), voucherCount.expireTotal)
    }

    override fun getVoucherList(voucherList: ArrayList<CFVoucherInfo>) {
        // Committing the page only on success keeps currentPage at the last page actually shown.
        currentPage = requestedPage
        voucherAdapter.setData(voucherList)
    }


    private fun request(type: Int) {
        // The reset runs only when a different type is passed; from onRefresh the types match, so
        // only the page request runs.
        if (currentType != type) {
            voucherAdapter.clearData()
            currentType = type
            currentPage = 1
        }
        requestedPage = currentPage
        mPresenter?.getVoucherList(currentPage, currentType)
    }

    /**
     * Greys all three labels, then marks the chosen one green, so exactly one tab is highlighted.
     */
    private fun selectTypeStatus(type: AppCompatTextView) {
        unusedCount.setTextColor(getColorId("cf_new_color_grey_d8"))
        usedCount.setTextColor(getColorId("cf_new_color_grey_d8"))
        expiredCount.setTextColor(getColorId("cf_new_color_grey_d8"))
        type.setTextColor(getColorId("cf_new_color_green_theme"))
    }

    override fun createPresenter(): CFMyVoucherPresenter {
        return CFMyVoucherPresenter(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the activity-scoped title returns to this screen's title, with
        // the return button, when coming back from the detail screen.
        shareViewModel.accountUpdateTitle.value = shareViewModel.TitleModel(getString("cf_my_voucher"), showReturn = true)
    }

}
