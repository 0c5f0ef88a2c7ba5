/*
 * Shows the user's points history in a vertical list, with an optional expiry notice above it.
 * initView looks up views by string id and attaches the adapter. setListener wires the back button
 * to pop the navigation stack. loadingData asks the presenter to fetch, and the presenter answers
 * through getScoreDetailList, which refreshes both the notice and the list. The lateinit views
 * must be set in initView before either of the other two hooks touches them.
 */
package com.gartevia.sdk.view.fragment.center.score.detail

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gartevia.sdk.adapters.ScoreDetailAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFScoreDetail
import com.gartevia.sdk.pojo.CFScoreDetailInfo

class CFScoreDetailFragment : CFKitFragment<CFScoreDetailPresenter>(), CFScoreDetailContract.View {

  private lateinit var back: AppCompatImageView
  private lateinit var tipsLayout: LinearLayoutCompat
  private lateinit var tips: AppCompatTextView

  private lateinit var detailsView: RecyclerView

  private val detailsList: MutableList<CFScoreDetail> = mutableListOf()
  /**
   * The adapter starts from a copy of the empty list, so later changes to detailsList reach it
   * only through clearData and setData.
   */
  private val detailsListAdapter: ScoreDetailAdapter = ScoreDetailAdapter(ArrayList(detailsList))

  override fun initView() {
    back = findViewByStringId("cfScoreDetailFgReturn")
    tipsLayout = findViewByStringId("cfScoreDetailFgExpirePoints")
    tips = findViewByStringId("cfScoreDetailFgTips")
    detailsView = findViewByStringId("cfScoreDetailFgDetailListView")

    val layoutManager = LinearLayoutManager(requireContext())
    layoutManager.orientation = LinearLayoutManager.VERTICAL
    detailsView.layoutManager = layoutManager
    detailsView.adapter = detailsListAdapter
  }

  override fun setListener() {
    back.setOnClickListener {
      findNavController().popBackStack()
    }
  }

  override fun loadingData() {
    mPresenter?.getScoreDetailList()
  }


  override fun getScoreDetailList(details: CFScoreDetailInfo) {

    // Zero or negative expiring points hide the notice; for example, 50 shows it with 50 filled
    // into the format string.
    if (details.expirePoints <= 0) {
      tipsLayout.visibility = View.GONE
    } else {
      tipsLayout.visibility = View.VISIBLE
      val tipsStr = String.format(getString("cf_points_expire_tips_format"), details.expirePoints)
      tips.text = tipsStr
    }

    // This replaces the list rather than appending to it: both the local list and the adapter are
    // emptied before the new details go in.
    detailsList.clear()
    detailsListAdapter.clearData()
    detailsList.addAll(details.pointsDetailList)
    detailsListAdapter.setData(ArrayList(detailsList))

  }


  override fun createPresenter(): CFScoreDetailPresenter = CFScoreDetailPresenter(this)

  override fun getLayoutIdByStringId(): String {
    return "fragment_cf_score_detail"
  }
}
