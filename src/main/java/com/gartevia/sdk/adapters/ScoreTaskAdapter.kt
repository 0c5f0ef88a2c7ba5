/*
 * Lists score tasks and shows one state control for each: a received label, a receive button, a
 * progress bar or a go button. bind first hides all of them through defBtnStatus, then chooses one
 * from isReceive, progress, taskType and taskSubType. Taps go to an optional OnTaskButtonClick.
 * Go-button taps also carry an action code derived from the subtype.
 */
package com.gartevia.sdk.adapters

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import android.widget.ProgressBar
import com.gartevia.sdk.base.CFBaseAdapter
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.pojo.CFScoreTask
import kotlin.math.min

class ScoreTaskAdapter(scoreTaskList: List<CFScoreTask>) :
    CFBaseAdapter<CFScoreTask, ScoreTaskAdapter.ViewHolder>(ArrayList(scoreTaskList)) {

    /**
     * These codes are handed to goFinish so the listener can decide where to send the user.
     * ACTION_PROGRESS is also the fallback for subtypes that have no mapping.
     */
    companion object {
        // action类型：1：没有跳转，2：推荐游戏，3：跳转url，4：盒子游戏，5：分享
        const val ACTION_PROGRESS = 1

        const val ACTION_RECOMMEND_GAME = 2

        const val ACTION_BROWSE_URL = 3

        const val ACTION_BOX_APP = 4

        const val ACTION_SHARE = 5
    }

    /**
     * onReceive fires from the receive button on a task that is complete but not yet claimed;
     * goFinish fires from the go button on a task that is not yet complete.
     */
    interface OnTaskButtonClick {

        fun onReceive(position: Int, item: CFScoreTask)

        fun goFinish(position: Int, action: Int, item: CFScoreTask)

    }

    /**
     * Stays null until setOnTaskButtonClick is called; button taps do nothing while it is null.
     */
    private var onTaskButtonClick: OnTaskButtonClick? = null

    fun setOnTaskButtonClick(clickListener: OnTaskButtonClick) {
        onTaskButtonClick = clickListener
    }

    override fun creteViewHolder(itemView: View) = ViewHolder(itemView)

    override fun getLayoutStringId() = "item_cf_task_and_achievement"

    inner class ViewHolder(itemView: View) : CFBaseViewHolder<CFScoreTask>(itemView) {

        private val icon = findViewByStringId<AppCompatImageView>("cfTaskAndAchievementItemIcon")
        private val name = findViewByStringId<AppCompatTextView>("cfTaskAndAchievementItemName")
        private val score = findViewByStringId<AppCompatTextView>("cfTaskAndAchievementItemScore")
        private val desc = findViewByStringId<AppCompatTextView>("cfTaskAndAchievementItemDesc")
        /**
         * Looked up with the same id string as receive, so defBtnStatus hides the same button that
         * bind later shows through receive.
         */
        private val receiveBtn = findViewByStringId<AppCompatButton>("cfTaskAndAchievementItemReceive")
        private val progressLayout = findViewByStringId<LinearLayoutCompat>("cfTaskAndAchievementItemProgressLayout")
        private val progressText = findViewByStringId<AppCompatTextView>("cfTaskAndAchievementItemProgressText")
        private val progress = findViewByStringId<ProgressBar>("cfTaskAndAchievementItemProgressBar")
        private val goFinish = findViewByStringId<AppCompatButton>("cfTaskAndAchievementItemGo")
        private val receive = findViewByStringId<AppCompatButton>("cfTaskAndAchievementItemReceive")
        private val received = findViewByStringId<AppCompatTextView>("cfTaskAndAchievementItemReceived")

        override fun bind(item: CFScoreTask, position: Int) {
            // The drawable name is built from the two type fields, so taskType 1 with subtype 4
            // looks up "cf_new_score_task_1_4_icon".
            SdkRuntimeParams.imageEngine.load(
                itemView.context,
                getDrawableId("cf_new_score_task_${item.taskType}_${item.taskSubType}_icon"),
                icon
            )
            name.text = item.taskName
            score.text = String.format(getString("cf_add_score_format"), item.points)
            desc.text = item.guide
            // Recycled holders keep the visibility from their previous item, so every control is
            // hidden before exactly one is shown below.
            defBtnStatus()
            if (item.isReceive) {
                received.visibility = View.VISIBLE
            } else {
                // Any progress of 100 or more counts as complete, so both 100 and 120 show the
                // receive button.
                if (item.progress >= 100) {
                    receive.visibility = View.VISIBLE
                    // The click listener is replaced on every bind so the callback gets this item
                    // and position, not those from an earlier binding.
                    receive.setOnClickListener {
                        onTaskButtonClick?.onReceive(position, item)
                    }
                } else {
                    // taskType 2 always shows the progress bar, whatever its subtype.
                    if (item.taskType == 2) {
                        progressLayout.visibility = View.VISIBLE
                        progress.progress = min(item.progress, 100)
                        // The doubled percent sign prints a literal "%", so a progress of 45 shows
                        // "45%".
                        progressText.text = String.format("%d%%", min(item.progress, 100))
                    } else {
                        when (item.taskSubType) {
                            1, 2, 3 -> {
                                progressLayout.visibility = View.VISIBLE
                                progress.progress = min(item.progress, 100)
                                progressText.text = String.format("%d%%", min(item.progress, 100))
                            }
                            else -> {
                                goFinish.visibility = View.VISIBLE
                                // Maps the subtype to an action code: for example, subtype 11
                                // gives ACTION_BROWSE_URL, and an unlisted subtype such as 12
                                // falls back to ACTION_PROGRESS.
                                val actionType = when(item.taskSubType){
                                    4->ACTION_RECOMMEND_GAME
                                    5,11->ACTION_BROWSE_URL
                                    6,7,8,10->ACTION_BOX_APP
                                    9->ACTION_SHARE
                                    else->ACTION_PROGRESS
                                }
                                // actionType is captured in the lambda when the row is bound, so
                                // the tap reports the code worked out for that item.
                                goFinish.setOnClickListener {
                                    onTaskButtonClick?.goFinish(position, actionType, item)
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Hides all four state controls so that each path through bind leaves exactly one of them
         * visible.
         */
        private fun defBtnStatus() {
            receiveBtn.visibility = View.GONE
            progressLayout.visibility = View.GONE
            goFinish.visibility = View.GONE
            received.visibility = View.GONE
        }

    }

}
