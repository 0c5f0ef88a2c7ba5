package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * 查询充值信息
 */
data class QueryPayResult(
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("goods_id")
    val goodsId: String,
    val amount: Int,
    val discount: Boolean,
    @SerializedName("discount_amount")
    val discountAmount: Int,
    val status: Int,
    @SerializedName("pay_status")
    val payStatus: Int,
    @SerializedName("create_time")
    val createTime: Long
)
