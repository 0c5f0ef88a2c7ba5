/*
 * Created order record, mapped by Gson from snake_case JSON keys to camelCase properties, with a
 * nested PrepareOrder.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

/**
 * openId, payExt and voucherId are the only nullable fields, and they default to null when the
 * object is built from Kotlin.
 */
data class BoxCreateRes(
    val amount: Int,
    @SerializedName("create_time")
    val createTime: Long,
    @SerializedName("deliver_url")
    val deliverUrl: String,
    val discount: Boolean,
    @SerializedName("discount_amount")
    val discountAmount: Int,
    val game: String,
    @SerializedName("goods_id")
    val goodsId: String,
    val guid: String,
    @SerializedName("open_id")
    val openId: String? = null,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("pay_ext")
    val payExt: String? = null,
    val platform: String,
    @SerializedName("prepare_order")
    val prepareOrder: PrepareOrder,
    val sandbox: Boolean,
    val status: Int,
    @SerializedName("voucher_id")
    val voucherId: String? = null
)
