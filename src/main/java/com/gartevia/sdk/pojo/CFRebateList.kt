package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * 返利管理
 *
 */
data class CFRebateList(
    // 返利总数
    val total: Int,
    // 返利列表
    @SerializedName("rebate_list") val rebateList: ArrayList<CFRebateInfo>
)
