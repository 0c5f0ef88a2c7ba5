/*
 * Drives the points home screen: the point balance, a hint for today's sign-in bonus, banners, and
 * a horizontal menu that switches one vertical list between tasks, achievements and recommended
 * games. Data comes from the points LiveData of the activity-scoped CFCenterViewModel. Each
 * emission runs checkPoints, which asks the presenter for menu entries, and then drawData, which
 * copies the info into local fields and the three list-backed adapters. Pull-to-refresh and the
 * receive actions go through the presenter, whose view callbacks post an updated CFPointsInfo back
 * to the same LiveData, and the observer then redraws the screen. setListener uses the views that
 * initView assigns, so it must run after it.
 */
package com.gartevia.sdk.view.fragment.center.score.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gartevia.core.common.thread.CFThreadPoolManager
import com.gartevia.core.notify.Taraxacum
import com.gartevia.sdk.adapters.AchievementAdapter
import com.gartevia.sdk.adapters.BannerImageAdapter
import com.gartevia.sdk.adapters.CFScoreMenuAdapter
import com.gartevia.sdk.adapters.GameRecommendAdapter
import com.gartevia.sdk.adapters.ScoreTaskAdapter
import com.gartevia.sdk.base.CFKitFragment
import com.gartevia.sdk.pojo.CFAchievement
import com.gartevia.sdk.pojo.CFBanner
import com.gartevia.sdk.pojo.CFGameInfo
import com.gartevia.sdk.pojo.CFMenuType
import com.gartevia.sdk.pojo.CFPointsInfo
import com.gartevia.sdk.pojo.CFScoreTask
import com.gartevia.sdk.utils.AppCheckDialog
import com.gartevia.sdk.utils.AppInteractiveUtils
import com.gartevia.sdk.utils.CFPointUtils
import com.gartevia.sdk.utils.InstallUtil
import com.gartevia.sdk.utils.UrlUtils
import com.gartevia.sdk.view.fragment.center.CFCenterViewModel
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import java.util.ArrayList

class CFScoreHomeFragment : CFKitFragment<CFScoreHomePresenter>(), CFScoreHomeContract.View {
    /**
     * Scoped to the hosting activity, so other fragments of that activity read and post the same
     * points LiveData.
     */
    private val shareViewModel: CFCenterViewModel by activityViewModels()

    private lateinit var refreshLayout: SmartRefreshLayout

    private lateinit var score: AppCompatTextView
    private lateinit var ruleBtn: LinearLayoutCompat
    private lateinit var exchangeRecord: LinearLayoutCompat
    private lateinit var scoreDetail: LinearLayoutCompat
    private lateinit var exchangeMall: LinearLayoutCompat
    private lateinit var todaySignPoint: AppCompatTextView
    private lateinit var everyDaySign: LinearLayoutCompat

    private lateinit var scoreMenuListView: RecyclerView
    /**
     * The adapter is built around this list, but getMenuList also hands it a separate copy through
     * setData on every refresh.
     */
    private val scoreMenuList:MutableList<CFMenuType> = mutableListOf()
    private val scoreMenuAdapter = CFScoreMenuAdapter(scoreMenuList)

    private lateinit var bannerLayout: ConstraintLayout
    private lateinit var bannerView: Banner<CFBanner, BannerImageAdapter>

    private lateinit var dataListView: RecyclerView
    private lateinit var emptyData: AppCompatTextView
    private val taskList:MutableList<CFScoreTask> = mutableListOf()
    private val taskListAdapter = ScoreTaskAdapter(taskList)
    private val achievementList:MutableList<CFAchievement> = mutableListOf()
    private val achievementListAdapter = AchievementAdapter(achievementList)
    private val gameRecommendList:MutableList<CFGameInfo> = mutableListOf()
    private val gameRecommendListAdapter = GameRecommendAdapter(gameRecommendList)

    private lateinit var navController: NavController

    /**
     * Snapshot of the last drawn points info, kept so the click handlers can fill navigation
     * bundles without reading the LiveData again.
     */
    private var userPoints = 0
    private var yesterdayIsSignIn = false
    private var todaySignIn = false
    private var signInDays = 0

    /**
     * Compared with the selected menu item's type, so choosing the entry that is already shown
     * does not rebind the list.
     */
    private var currentDataType = TYPE_TASK

    /**
     * Matched against CFMenuType.type in switchData; a type that matches none of these leaves the
     * current list adapter in place.
     */
    companion object {
        private const val TYPE_TASK = 1
        private const val TYPE_ACHIEVEMENT = 2
        private const val TYPE_GAME = 3
    }

    override fun loadingData() {}

    override fun initView() {
        // Views are looked up by string names at runtime, so each name here must match an id in
        // the layout named by getLayoutIdByStringId.
        refreshLayout = findViewByStringId("cfScoreHomeFgRefreshLayout") as SmartRefreshLayout
        refreshLayout.setRefreshHeader(MaterialHeader(requireContext()))
        // Only pull-to-refresh is used; its handler asks the presenter for fresh points info.
        refreshLayout.setEnableLoadMore(false)
        score = findViewByStringId("cfScoreHomeFgScore") as AppCompatTextView
        ruleBtn = findViewByStringId("cfScoreHomeFgRule") as LinearLayoutCompat
        exchangeRecord = findViewByStringId("cfScoreHomeFgExchangeRecord") as LinearLayoutCompat
        scoreDetail = findViewByStringId("cfScoreHomeFgScoreDetail") as LinearLayoutCompat
        exchangeMall = findViewByStringId("cfScoreHomeFgExchangeMall") as LinearLayoutCompat
        todaySignPoint = findViewByStringId("cfScoreHomeFgTodayPoints") as AppCompatTextView
        everyDaySign = findViewByStringId("cfScoreHomeFgEverydaySign") as LinearLayoutCompat

        scoreMenuListView = findViewByStringId("cfScoreHomeFgMenuLayout") as RecyclerView
        scoreMenuListView.layoutManager = LinearLayoutManager(requireContext()).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }
        scoreMenuListView.adapter = scoreMenuAdapter

        bannerLayout = findViewByStringId("cfScoreHomeFgBannerLayout") as ConstraintLayout
        bannerView = findViewByStringId("cfScoreHomeFgBanner") as Banner<CFBanner, BannerImageAdapter>
        bannerView.setIndicator(RectangleIndicator(requireContext()))

        // No adapter is set here; switchData attaches one of the three adapters once a menu type
        // is chosen.
        dataListView = findViewByStringId("cfScoreHomeFgDataListView") as RecyclerView
        dataListView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        emptyData = findViewByStringId("cfScoreHomeFgNoData") as AppCompatTextView

        navController = findNavController()
    }

    override fun createPresenter(): CFScoreHomePresenter {
        return CFScoreHomePresenter(this)
    }

    override fun setListener() {
        // Runs checkPoints before drawData on each emission, so the menu area is settled before
        // the header, banner and lists are redrawn.
        shareViewModel.points.observe(this) { pointsInfo ->
            checkPoints(pointsInfo!!)
            drawData(pointsInfo)
        }

        ruleBtn.setOnClickListener {
            val bundle = Bundle().apply {
                putString("keyParamsId","https://plugins.points-rules.example/h5/rules/pointsRules.html")
            }
            // Destination ids are resolved from names through getId rather than generated resource
            // constants.
            navController.navigate(getId("cfScoreRuleFragment"), bundle)
        }
        exchangeRecord.setOnClickListener {
            navController.navigate(getId("cfScoreExchangeRecordFragment"))
        }
        scoreDetail.setOnClickListener {
            navController.navigate(getId("cfScoreDetailFragment"))
        }
        exchangeMall.setOnClickListener {
            val bundle = Bundle().apply {
                // The mall screen receives the current balance under the generic info key.
                putInt("keyParamsInfo",userPoints)
            }
            navController.navigate(getId("cfScoreExchangeMallFragment"), bundle)
        }
        everyDaySign.setOnClickListener {
            val bundle = Bundle().apply {
                // The sign-in screen gets yesterday's status, today's status and the streak length
                // under generic keys, so the receiving screen must read them with the same keys.
                putBoolean("keyParamsInfo",yesterdayIsSignIn)
                putBoolean("keyParamsStatus",todaySignIn)
                putInt("keyParamsId",signInDays)
            }
            navController.navigate(getId("cfScoreSignFragment"), bundle)
        }

        scoreMenuAdapter.setItemSelectListener(onMenuItemSelectListener)
        achievementListAdapter.setOnAchievementReceiveClick(achievementReceiveClick)
        taskListAdapter.setOnTaskButtonClick(taskButtonClick)

        refreshLayout.setOnRefreshListener {
            mPresenter?.pointsInfo()
        }
        // Sets the initial menu and empty state from the current value, or from an empty
        // CFPointsInfo when nothing has been posted yet. In that empty case the menu is hidden and
        // the empty text is shown.
        checkPoints(shareViewModel.points.value ?: CFPointsInfo())
    }

    private fun checkPoints(pointsInfo: CFPointsInfo) {
        // When all three lists are empty, the menu is hidden and the empty text is shown.
        // Otherwise the presenter builds the menu entries and delivers them through getMenuList.
        if (pointsInfo.taskList.isEmpty() && pointsInfo.achieveList.isEmpty() && pointsInfo.gameList.isEmpty()) {
            scoreMenuListView.visibility = View.GONE
            emptyData(pointsInfo.taskList)
        } else {
            scoreMenuListView.visibility = View.VISIBLE
            mPresenter?.getMenuList(pointsInfo)
        }
    }

    private fun drawData(pointsInfo: CFPointsInfo) {
        userPoints = pointsInfo.userPoints
        yesterdayIsSignIn = pointsInfo.yesterdayIsSignIn
        todaySignIn = pointsInfo.todayIsSignIn
        signInDays = pointsInfo.signInDays

        score.text = pointsInfo.userPoints.toString()
        if (pointsInfo.todayIsSignIn) {
            todaySignPoint.visibility = View.GONE
        } else {
            todaySignPoint.visibility = View.VISIBLE
            // With today's sign-in still open, the bonus comes from yesterday's status and the
            // streak. The first element returned by getSignScore is truncated to Int and placed in
            // the localized format string.
            val signAdd = CFPointUtils.getSignScore(pointsInfo.yesterdayIsSignIn,false, pointsInfo.signInDays, 0).first().toInt()
            todaySignPoint.text = String.format(getString("cf_today_sign_add_score"), signAdd)
        }
        if (pointsInfo.bannerList.isEmpty()) {
            bannerLayout.visibility = View.GONE
        } else {
            bannerLayout.visibility = View.VISIBLE
            // A new adapter is built on every emission that has banners, replacing the banner data
            // as a whole.
            val adapter = BannerImageAdapter(pointsInfo.bannerList)
            bannerView.setAdapter(adapter)
        }

        // Each list is cleared and refilled in the order of the info, and its adapter gets an
        // ArrayList copy. The fragment keeps its own lists because switchData, jumpRecommendGame
        // and the receive callbacks rely on the same order.
        taskList.clear()
        taskListAdapter.clearData()
        taskList.addAll(pointsInfo.taskList)
        taskListAdapter.setData(ArrayList(taskList))

        achievementList.clear()
        achievementListAdapter.clearData()
        achievementList.addAll(pointsInfo.achieveList)
        achievementListAdapter.setData(ArrayList(achievementList))

        gameRecommendList.clear()
        gameRecommendListAdapter.clearData()
        gameRecommendList.addAll(pointsInfo.gameList)
        gameRecommendListAdapter.setData(ArrayList(gameRecommendList))
    }

    /**
     * Refills the menu and, after 500 ms on the thread pool, selects the first entry on the UI
     * thread and binds its list. For example, a menu of task then game selects position 0, sets
     * currentDataType to the task type and shows the task adapter.
     */
    override fun getMenuList(menuList: MutableList<CFMenuType>) {
        scoreMenuList.clear()
        scoreMenuAdapter.clearData()
        scoreMenuList.addAll(menuList)
        scoreMenuAdapter.setData(ArrayList(scoreMenuList))

        CFThreadPoolManager.getInstance().executeDelayed(500) {
            // View changes must run on the main thread; when the fragment is no longer attached,
            // activity is null and nothing happens.
            activity?.runOnUiThread {
                scoreMenuAdapter.setSelectPosition(0)
                currentDataType = menuList.first().type
                switchData(currentDataType)
            }
        }
    }

    private val onMenuItemSelectListener = object : CFScoreMenuAdapter.OnItemSelectListener {
        override fun onItemSelect(position: Int, item: CFMenuType) {
            if (item.type == currentDataType) return
            currentDataType = item.type
            switchData(currentDataType)
        }
    }

    /**
     * Swaps the adapter rather than the data, so each list keeps its own adapter, then toggles
     * between the list and the empty text.
     */
    private fun switchData(type: Int) {
        when (type) {
            TYPE_TASK -> {
                dataListView.adapter = taskListAdapter
                emptyData(taskList)
            }
            TYPE_ACHIEVEMENT -> {
                dataListView.adapter = achievementListAdapter
                emptyData(achievementList)
            }
            TYPE_GAME -> {
                dataListView.adapter = gameRecommendListAdapter
                emptyData(gameRecommendList)
            }
        }
    }

    override fun pointsInfo(pointsInfo: CFPointsInfo) {
        // Ends the refresh animation after 500 ms as a success. postValue delivers later on the
        // main thread, so the checkPoints call below runs before the observer runs it again with
        // drawData.
        refreshLayout.finishRefresh(500,true,true)
        shareViewModel.points.postValue(pointsInfo)
        checkPoints(pointsInfo)
    }

    override fun receiveTask(position: Int, points: Int) {
        // Changes the current info object in place, adds the reward and marks the task at that
        // position as received. For example, a balance of 120 with a 30-point task becomes 150.
        // Reposting the same object makes the observer redraw both the balance and the lists.
        val pointsInfo = shareViewModel.points.value ?: CFPointsInfo()
        pointsInfo.userPoints += points
        // The position indexes taskList of the info, which lines up with the adapter because
        // drawData copies the list in order.
        pointsInfo.taskList[position].isReceive = true
        shareViewModel.points.postValue(pointsInfo)
    }

    override fun receiveAchievement(position: Int, points: Int) {
        // Same flow as receiveTask, applied to the achievement list.
        val pointsInfo = shareViewModel.points.value ?: CFPointsInfo()
        pointsInfo.userPoints += points
        pointsInfo.achieveList[position].isReceive = true
        shareViewModel.points.postValue(pointsInfo)
    }

    /**
     * 成就列表的领取回调
     */
    private val achievementReceiveClick = object : AchievementAdapter.OnAchievementReceiveClick {
        override fun onAchievementReceive(position: Int, item: CFAchievement) {
            // Forwards the adapter position so the result can be applied to the same index in
            // achieveList.
            mPresenter?.receiveAchievement(position, item)
        }
    }

    /**
     * 任务列表的点击回调
     */
    private val taskButtonClick = object : ScoreTaskAdapter.OnTaskButtonClick {
        override fun onReceive(position: Int, item: CFScoreTask) {
            mPresenter?.receiveTask(position, item)
        }
        
        override fun goFinish(position: Int, action: Int,item: CFScoreTask) {
            // Each action value picks one handler: 4 opens the app at its index page, 2 goes to
            // the game list or the app, 3 opens the task's web page, and 5 asks the presenter
            // whether sharing is open. Any other value does nothing.
            when (action) {
                4 -> {
                    openBoxApp("/?index=1")
                }
                2 -> {
                    jumpRecommendGame()
                }
                3 -> {
                    // 子类型 11 的任务需先报名活动
                    if (item.taskSubType == 11) {
                        mPresenter?.joinEvent(item.taskId)
                    }
                    UrlUtils.openWebPage(requireContext(), item.otherConfig)
                }
                5 -> {
                    mPresenter?.shareIsOpen()
                }
            }
        }
    }

    /**
     * 邀请好友领取
     */
    override fun shareIsOpen(isOpen: Boolean) {
        // With sharing open, the invite flow is started through a Taraxacum event carrying the
        // action key in its bundle; otherwise the app's invite share page is opened.
        if (isOpen) {
            val bundle = Bundle().apply {
                putString("keyAction", "actionUserCenterWelfareShare")
            }
            Taraxacum.dispatchEvent("enterShareInvite", 0, 0, bundle)
        } else {
            // 分享引导
            openBoxApp("/invite/share")
        }
    }

    /**
     * 引导至推荐游戏列表下载游戏
     */
    private fun jumpRecommendGame() {
        // 判断推荐游戏是否全部安装
        var gameAllInstall = true
        // Stops at the first game that is not installed. An empty list leaves gameAllInstall true,
        // but the isNotEmpty check below sends that case to the app anyway.
        for (game in gameRecommendList) {
            if (!InstallUtil.isInstalled(requireContext(), game.gamePackageName)) {
                gameAllInstall = false
                break
            }
        }
        // 有推荐游戏且未全部安装时切到游戏列表，否则打开 APP
        if (gameRecommendList.isNotEmpty() && !gameAllInstall) {
            // Highlights the last menu entry, records its type as the current one, and shows the
            // game list.
            val lastIndex = scoreMenuList.size - 1
            scoreMenuAdapter.setSelectPosition(lastIndex)
            currentDataType = scoreMenuList[lastIndex].type
            switchData(TYPE_GAME)
        } else {
            openBoxApp("/?type=home")
        }
    }

    private fun openBoxApp(page: String) {
        val intent = AppInteractiveUtils.browseIntent(page)
        // If no installed activity can handle the intent, a dialog is shown instead, which keeps
        // startActivity from throwing ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) == null) {
            AppCheckDialog.show(requireContext())
        } else {
            startActivity(intent)
        }
    }

    /**
     * Only the emptiness of the list matters here: an empty list hides the RecyclerView and shows
     * the empty text, and a non-empty one does the reverse.
     */
    private fun emptyData(list: List<*>) {
        if (list.isEmpty()) {
            dataListView.visibility = View.GONE
            emptyData.visibility = View.VISIBLE
        } else {
            emptyData.visibility = View.GONE
            dataListView.visibility = View.VISIBLE
        }
    }

    /**
     * The base class resolves the layout from this name at runtime.
     */
    override fun getLayoutIdByStringId(): String {
        return "fragment_cf_score_home"
    }
}
