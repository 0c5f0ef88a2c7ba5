/*
 * Order record with amount, discount, goods id, status and callback; Gson maps the snake_case
 * keys, and createTime is nullable, defaulting to null when built in Kotlin.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class Order(
    val amount: Long,
    val callback: String,
    @SerializedName("create_time")
    val createTime: Long? = null,
    val discount: Boolean,
    @SerializedName("discount_amount")
    val discountAmount: Long,
    @SerializedName("goods_id")
    val goodsId: String,
    @SerializedName("order_id")
    val orderId: String,
    val status: Long,
)
