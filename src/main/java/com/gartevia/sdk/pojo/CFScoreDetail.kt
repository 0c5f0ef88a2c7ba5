/*
 * One points-history entry parsed from JSON, with Gson mapping the snake_case keys to the
 * properties.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFScoreDetail(
    // 积分数额
    val points: Int,
    // 积分类型
    @SerializedName("points_type")
    val pointsType: Int,
    // 商品名称
    @SerializedName("goods_name")
    val goodsName: String,
    // 积分生成时间
    @SerializedName("create_time")
    val createTime: Long,
)
