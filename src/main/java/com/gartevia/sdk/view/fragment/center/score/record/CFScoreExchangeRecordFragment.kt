/*
 * Shows the user's score exchange records in a vertical list, or an empty-state layout when there
 * are none. initView binds the views and attaches the adapter, and loadingData asks the presenter
 * to fetch. The presenter then calls back into getExchangeRecord with the result, which switches
 * visibility and refills the adapter. The back button pops the navigation stack.
 */
package com.gartevia.sdk.view.fragment.center.score.record

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.sdk.adapters.ExchangeRecordAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFExchangeRecord

class CFScoreExchangeRecordFragment : CFKitFragment<CFScoreExchangeRecordPresenter>(), CFScoreExchangeRecordContract.View{

    private lateinit var back : AppCompatImageView
    private lateinit var recordListView : RecyclerView
    private lateinit var emptyData : ConstraintLayout
    private val recordList = mutableListOf<CFExchangeRecord>()
    /**
     * The adapter is built once around the fragment's own list; later refreshes go through
     * clearData and setData rather than replacing the adapter.
     */
    private val recordListAdapter = ExchangeRecordAdapter(recordList)

    override fun createPresenter(): CFScoreExchangeRecordPresenter {
        return CFScoreExchangeRecordPresenter(this)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_score_exchange_record"
    }

    override fun initView() {
        back = findViewByStringId("cfScoreExchangeRecordFgReturn") as AppCompatImageView
        recordListView = findViewByStringId("cfScoreExchangeRecordFgRecordListView") as RecyclerView
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recordListView.layoutManager = layoutManager
        recordListView.adapter = recordListAdapter
        emptyData = findViewByStringId("cfEmptyDataLayout") as ConstraintLayout

    }

    /**
     * Does nothing if the presenter is null; otherwise the result arrives later through
     * getExchangeRecord.
     */
    override fun loadingData() {
        mPresenter?.getExchangeRecord()
    }

    override fun setListener() {
        back.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    /**
     * Exactly one of the empty-state layout and the list is visible: an empty result shows the
     * empty layout and hides the list, and any non-empty result does the reverse.
     */
    override fun getExchangeRecord(recordList: List<CFExchangeRecord>) {
        if(recordList.isEmpty()){
            emptyData.visibility = View.VISIBLE
            recordListView.visibility = View.GONE
        } else {
            emptyData.visibility = View.GONE
            recordListView.visibility = View.VISIBLE
        }
        // The fragment's list is cleared before the new records are added, so repeated loads
        // replace rather than append; the adapter gets a fresh ArrayList copy of that list, not
        // the list itself.
        this.recordList.clear()
        recordListAdapter.clearData()
        this.recordList.addAll(recordList)
        recordListAdapter.setData(ArrayList(this.recordList))
    }
}
