/*
 * Holds a Gson-decoded points payload: balance, sign-in streak and flags, and banner, task,
 * achievement and game lists.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and the empty
 * lists stand in for arrays missing from the JSON.
 */
data class CFPointsInfo(
    @SerializedName("user_points")
    var userPoints: Int = 0,
    @SerializedName("sign_in_days")
    var signInDays: Int = 0,
    @SerializedName("yesterday_is_sign_in")
    var yesterdayIsSignIn: Boolean = false,
    @SerializedName("today_is_sign_in")
    var todayIsSignIn: Boolean = false,
    @SerializedName("banner_list")
    var bannerList: List<CFBanner> = emptyList(),
    @SerializedName("task_list")
    var taskList: List<CFScoreTask> = emptyList(),
    @SerializedName("achieve_list")
    var achieveList: List<CFAchievement> = emptyList(),
    @SerializedName("game_list")
    var gameList: List<CFGameInfo> = emptyList()
)
