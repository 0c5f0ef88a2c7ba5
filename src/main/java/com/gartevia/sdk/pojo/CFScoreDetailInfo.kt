package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * 积分明细
 *
 */
data class CFScoreDetailInfo(
    // 过期积分
    @SerializedName("expire_points")
    val expirePoints: Int,
    // 积分详情列表
    @SerializedName("points_details_list")
    val pointsDetailList: List<CFScoreDetail>,
)
