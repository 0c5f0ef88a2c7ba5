/*
 * Exercises three list adapters. Appending a page through setData must report the inserted rows at
 * the right offset. A header view removed from ScoreDetailAdapter must also leave the header row
 * when that row is bound again. Robolectric provides the Context the views need.
 */
package com.gartevia.sdk

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.sdk.adapters.AchievementAdapter
import com.gartevia.sdk.adapters.ScoreDetailAdapter
import com.gartevia.sdk.adapters.ScoreSignAdapter
import com.gartevia.sdk.pojo.CFAchievement
import com.gartevia.sdk.pojo.CFScoreDetail
import com.gartevia.sdk.pojo.CFScoreSign
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BaseAdaptersTest {

    /** A next page appended to one row is reported as the rows it adds, after the header row where there is one. */
    @Test
    fun setDataReportsTheAppendedRows() {
        val inserted = ArrayList<Pair<Int, Int>>()
        // One observer records every onItemRangeInserted on all three adapters as (start, count).
        // The adapters are driven in turn, so the list follows the order of the setData calls.
        val observer = object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                inserted.add(positionStart to itemCount)
            }
        }
        val achievements = AchievementAdapter(listOf(achievement(1)))
        val signs = ScoreSignAdapter(listOf(CFScoreSign(1, 1, false, 5)))
        val details = ScoreDetailAdapter(arrayListOf(CFScoreDetail(5, 1, "", 60)))
        listOf(achievements, signs, details).forEach { it.registerAdapterDataObserver(observer) }
        // Each adapter starts with one item and is given two more, so each report should have
        // count 2.
        achievements.setData(arrayListOf(achievement(2), achievement(3)))
        signs.setData(arrayListOf(CFScoreSign(1, 2, false, 5), CFScoreSign(1, 3, false, 5)))
        details.setData(arrayListOf(CFScoreDetail(5, 1, "", 61), CFScoreDetail(5, 1, "", 62)))
        // AchievementAdapter and ScoreSignAdapter report from position 1, right after their single
        // item. ScoreDetailAdapter reports from 2, which fits a header row at 0 ahead of its one
        // detail at 1.
        assertEquals(listOf(1 to 2, 1 to 2, 2 to 2), inserted)
    }

    /** A removed header leaves the header row when it is bound again. */
    @Test
    fun removedHeaderLeavesTheHeaderRow() {
        val context = RuntimeEnvironment.getApplication()
        val adapter = ScoreDetailAdapter(arrayListOf(CFScoreDetail(5, 1, "", 60)))
        val first = View(context)
        val second = View(context)
        adapter.addHeaderView(first)
        adapter.addHeaderView(second)
        // The holder is created for the view type of position 0, with a throwaway FrameLayout as
        // parent, so it is the row that holds the header views.
        val row = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, 0)
        adapter.removeHeaderView(first)
        // The same holder is bound again after the removal, as a recycled row would be. The
        // assertion then requires that it hold exactly the remaining header view and not the
        // removed one.
        adapter.onBindViewHolder(row, 0)
        assertEquals(listOf(second), (row.itemView as ViewGroup).children.toList())
    }

    /**
     * Only the id and the string built from it vary, for example achievement(2) gives 2 and "a2".
     * The fixed fields play no part in the row counts checked.
     */
    private fun achievement(id: Int) = CFAchievement(id, "a$id", 1, 1, 5, "", 0, false)
}
