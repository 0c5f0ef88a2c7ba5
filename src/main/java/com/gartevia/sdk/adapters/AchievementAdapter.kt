/*
 * Shows achievements and tasks in one list, working on its own copy of the given list. For each
 * row, bind loads an icon whose drawable name is built from achieveType, fills in the name, points
 * and guide text, and then shows exactly one of three status views: incomplete, already received,
 * or a receive button. Tapping the receive button reports the row's position and item to the
 * listener registered through setOnAchievementReceiveClick. Until a listener is set, taps on the
 * button do nothing.
 */
package com.gartevia.sdk.adapters

import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFAchievement

/**
 * 成就适配器（成就、任务界面通用）
 */
class AchievementAdapter(achievementList: List<CFAchievement>) : CFBaseAdapter<CFAchievement, AchievementAdapter.ViewHolder>(ArrayList(achievementList)) {

    /**
     * Nullable because registration is optional; the button's click handler calls it with a safe
     * call.
     */
    private var onAchievementReceiveClickListener: OnAchievementReceiveClick? = null

    fun setOnAchievementReceiveClick(onAchievementReceiveClick: OnAchievementReceiveClick) {
        onAchievementReceiveClickListener = onAchievementReceiveClick
    }

    interface OnAchievementReceiveClick {
        fun onAchievementReceive(position: Int, item: CFAchievement)
    }

    inner class ViewHolder(itemView: View) : CFBaseViewHolder<CFAchievement>(itemView) {
        private val icon = findViewByStringId("cfTaskAndAchievementItemIcon") as AppCompatImageView
        private val name = findViewByStringId("cfTaskAndAchievementItemName") as AppCompatTextView
        private val score = findViewByStringId("cfTaskAndAchievementItemScore") as AppCompatTextView
        private val guide = findViewByStringId("cfTaskAndAchievementItemDesc") as AppCompatTextView
        private val receive = findViewByStringId("cfTaskAndAchievementItemReceive") as AppCompatButton
        private val incomplete = findViewByStringId("cfTaskAndAchievementItemIncomplete") as AppCompatTextView
        private val received = findViewByStringId("cfTaskAndAchievementItemReceived") as AppCompatTextView

        override fun bind(item: CFAchievement, position: Int) {
            // The icon is chosen by type, so every achieveType needs a matching drawable; for
            // example, achieveType 2 resolves "cf_new_score_achievement_2_icon".
            val drawableName = "cf_new_score_achievement_${item.achieveType}_icon"

            SdkRuntimeParams.imageEngine.load(itemView.context, getDrawableId(drawableName), icon)
            name.text = item.achieveName
            // Fills the points into the string resource "cf_add_score_format".
            score.text = String.format(getString("cf_add_score_format"), item.points)
            guide.text = item.guide

            // Every branch sets all three status views, because a recycled holder may still show
            // the views from an earlier item.
            if (item.progress < 100) {
                // 未完成
                incomplete.visibility = View.VISIBLE
                receive.visibility = View.GONE
                received.visibility = View.GONE
            } else {
                incomplete.visibility = View.GONE
                if (item.isReceive) {
                    // 已领取
                    received.visibility = View.VISIBLE
                    receive.visibility = View.GONE
                } else {
                    received.visibility = View.GONE
                    receive.visibility = View.VISIBLE
                    // The listener is set again on each bind, and the lambda keeps the position
                    // and item from that bind.
                    receive.setOnClickListener {
                        onAchievementReceiveClickListener?.onAchievementReceive(position, item)
                    }
                }
            }
        }
    }

    override fun creteViewHolder(itemView: View) = ViewHolder(itemView)

    override fun getLayoutStringId() = "item_cf_task_and_achievement"

}
