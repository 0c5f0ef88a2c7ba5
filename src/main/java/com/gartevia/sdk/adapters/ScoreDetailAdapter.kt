/*
 * Shows score history rows in a list with a header, each with the score type's name, an optional
 * product name, a formatted timestamp and a signed point amount. The adapter only names the row
 * layout and creates holders; each ViewHolder looks up its four text views by string id once when
 * created, then fills them in bind.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.gartevia.core.common.utils.CFDateUtil
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.base.CFBaseHeaderAdapter
import com.gartevia.sdk.pojo.CFScoreDetail
import com.gartevia.sdk.pojo.ScoreType

class ScoreDetailAdapter(details: ArrayList<CFScoreDetail>) :
    CFBaseHeaderAdapter<CFScoreDetail, ScoreDetailAdapter.ViewHolder>(details) {

    override fun creteViewHolder(itemView: View) = ViewHolder(itemView)

    override fun getLayoutStringId() = "item_cf_score_detail"

    inner class ViewHolder(itemView: View) : CFBaseAdapter.CFBaseViewHolder<CFScoreDetail>(itemView) {

        private val type = findViewByStringId<AppCompatTextView>("scoreDetailItemType")
        private val name = findViewByStringId<AppCompatTextView>("scoreDetailItemProductName")
        private val time = findViewByStringId<AppCompatTextView>("scoreDetailItemDatetime")
        private val score = findViewByStringId<AppCompatTextView>("scoreDetailItemScore")

        override fun bind(item: CFScoreDetail, position: Int) {
            type.text = getString(ScoreType.getNameByType(item.pointsType))
            // A blank product name hides the row, and the other branch must set VISIBLE again
            // because a recycled holder may still be hidden from an earlier item.
            if (item.goodsName.isBlank()) {
                name.visibility = View.GONE
            } else {
                name.visibility = View.VISIBLE
                name.text = item.goodsName
            }
            // createTime is treated as seconds and scaled to the milliseconds the formatter
            // expects, so a value of 5 becomes 5000.
            time.text = CFDateUtil.timeMillis2Time("yyyy.MM.dd HH:mm:ss", item.createTime.toLong() * 1000)
            // Only task and sign-in rewards get a plus sign; every other type gets a minus. For
            // example, 20 points from a sign-in reward shows "+20", and 20 points of any other
            // type shows "-20".
            score.text = if (item.pointsType == ScoreType.TASK_REWARD.type || item.pointsType == ScoreType.SIGN_REWARD.type)
                String.format("+%d", item.points)
            else
                String.format("-%d", item.points)
        }

    }

}
