/*
 * Describes one game as a Gson model, mapping snake_case JSON keys to camelCase properties through
 * SerializedName, while game and icon keep their own names. It nests a list of TagInfo and one
 * Category, and gathers download, rating, age, privacy, registration and cloud-play details in one
 * record.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * All seventeen properties are required and non-null with no defaults, so building one in Kotlin
 * needs every value; score and online count are Int, while the update time is a Long.
 */
data class CFGameInfo(
    /**游戏id*/
    val game: String,
    /**游戏名*/
    @SerializedName("game_name")
    val gameName: String,
    /**游戏图标*/
    val icon: String,
    /**游戏包名*/
    @SerializedName("game_package_name")
    val gamePackageName: String,
    /**安装包下载链接*/
    @SerializedName("package_download_url")
    val packageDownloadUrl: String,

    /**游戏标签*/
    @SerializedName("tag_list")
    val tagList: List<TagInfo>,
    /**游戏分类信息*/
    @SerializedName("category_info")
    val categoryInfo: Category,
    /**游戏评分*/
    @SerializedName("game_score")
    val gameScore: Int,
    /**游戏在线人数*/
    @SerializedName("online_num")
    val onlineNum: Int,
    /**适龄提示*/
    @SerializedName("fit_age")
    val fitAge: String,
    /**公司名称*/
    @SerializedName("company_name")
    val companyName: String,
    /**上次更新时间*/
    @SerializedName("game_update_time")
    val gameUpdateTime: Long,
    /**当前版本*/
    @SerializedName("game_version")
    val gameVersion: String,
    /**游戏隐私政策链接*/
    @SerializedName("privacy_url")
    val privacyUrl: String,
    /**游戏备案号*/
    @SerializedName("registration_num")
    val registrationNum: String,

    /**云游戏应用编号*/
    @SerializedName("cloud_app_no")
    val cloudAppNo: String,
    /**游戏群聊id*/
    @SerializedName("group_chat_id")
    val groupChatId: String,
)
