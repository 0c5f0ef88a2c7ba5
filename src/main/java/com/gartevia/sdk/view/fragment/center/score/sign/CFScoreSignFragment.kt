/*
 * Shows a daily sign-in calendar. loadingData reads the streak and the signed flags from the
 * arguments, then builds one cell for yesterday plus one cell per score entry starting today. It
 * reorders the cells for a seven-column snake grid and, if today is unsigned, asks the presenter
 * to sign in. On success, signInSuccess credits today's score to the activity-scoped points and
 * shows a dialog.
 */
package com.gartevia.sdk.view.fragment.center.score.sign

import android.icu.util.Calendar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gartevia.sdk.adapters.ScoreSignAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFPointsInfo
import com.gartevia.sdk.pojo.CFScoreSign
import com.gartevia.sdk.utils.CFPointUtils
import com.gartevia.sdk.utils.CFSortUtils
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.gartevia.sdk.weight.SignSuccessDialog
import com.gartevia.sdk.weight.SnakeDecoration

import java.util.Date

/**
 * 签到 界面
 *
 */
class CFScoreSignFragment : CFKitFragment<CFScoreSignPresenter>(), CFScoreSignContract.View {

    companion object{
        /**
         * Milliseconds in 24 hours (24 × 60 × 60 × 1000), used to step timestamps one day at a
         * time.
         */
        private const val ONE_DAY: Long = 86400000
    }

    private val shareViewModel: CFCenterViewModel by activityViewModels()

    private lateinit var back: AppCompatImageView
    private lateinit var continuousDay: AppCompatTextView
    private lateinit var signListView: RecyclerView
    private val signList = mutableListOf<CFScoreSign>()
    private var signInDays = 0
    private val signListAdapter = ScoreSignAdapter(signList)
    private val calendar = Calendar.getInstance()
    /**
     * Today's cell score, kept so signInSuccess can credit it and show it.
     */
    private var currentScore = 1

    override fun initView() {
        back = findViewByStringId("cfScoreSignFgReturn") as AppCompatImageView
        continuousDay = findViewByStringId("cfScoreSignFgContinuousDay") as AppCompatTextView
        signListView = findViewByStringId("cfScoreSignFgCalendar") as RecyclerView
        // Seven columns per row, which matches the width given to the decoration and to the snake
        // sort below.
        signListView.layoutManager = GridLayoutManager(requireContext(), 7, GridLayoutManager.VERTICAL, false)
        signListView.addItemDecoration(SnakeDecoration(requireContext(), 7, 0))
        signListView.adapter = signListAdapter
    }

    override fun loadingData() {
        val isSigned = arguments?.getBoolean("keyParamsInfo", false) ?: false
        val haveSign = arguments?.getBoolean("keyParamsStatus", false) ?: false
        signInDays = arguments?.getInt("keyParamsId", 0) ?: 0
        // When today is unsigned, the count already includes today, because sign-in is requested
        // at the end of this method; for example, 4 stored days shows 5.
        continuousDay.text = String.format(getString("cf_already_continuous_sign_day_format"), if (!haveSign) signInDays + 1 else signInDays)
        val originList = mutableListOf<CFScoreSign>()
        val timestamp = System.currentTimeMillis()
        val yesterday = getMonthAndDay(timestamp - ONE_DAY)
        // Yesterday's cell takes its flag from isSigned and a score of 0, while every later cell
        // uses haveSign.
        originList.add(CFScoreSign(yesterday.first, yesterday.second, isSigned, 0))
        val score = CFPointUtils.getSignScore(isSigned, haveSign, signInDays,29)
        score.indices.forEach {
            val date = getMonthAndDay(timestamp + ONE_DAY * it)
            originList.add(CFScoreSign(date.first, date.second, haveSign, score[it]))
        }
        // Index 1 is today because index 0 is yesterday; this needs score to be non-empty.
        currentScore = originList[1].score
        val signedList = CFSortUtils.snakeSortWithPadding(originList, 7, CFScoreSign(13, 32, false,0))
        signList.addAll(signedList)
        signListAdapter.setData(ArrayList(signList))
        if (!haveSign) {
            mPresenter?.signIn()
        }
    }

    override fun setListener() {
        back.setOnClickListener { findNavController().popBackStack() }

    }

    override fun signInSuccess() {
        val oldInfo = shareViewModel.points.value ?: CFPointsInfo()
        oldInfo.todayIsSignIn = true
        // Mutates the current value, or a fresh default, in place and then posts it so observers
        // of the shared model refresh.
        oldInfo.userPoints += currentScore
        oldInfo.signInDays = oldInfo.signInDays + 1
        shareViewModel.points.postValue(oldInfo)
        SignSuccessDialog(requireContext(), currentScore).show()
    }

    private fun getMonthAndDay(timestamp: Long): Pair<Int, Int> {
        calendar.time = Date(timestamp)
        // Calendar.MONTH is zero-based, so adding 1 gives 1–12.
        return Pair(calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH))
    }

    override fun createPresenter(): CFScoreSignPresenter {
        return CFScoreSignPresenter(this)
    }

    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_score_sign"
    }
}
