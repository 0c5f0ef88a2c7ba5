/*
 * Holds one order record parsed by Gson: amount, currency and discount match JSON keys by their
 * own names, and the other seven properties map from snake_case keys through @SerializedName.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFOrderRecordInfo(
    val amount: Int,
    val currency: String,
    val discount: Boolean,
    @SerializedName("order_id")
    val orderId : String,
    @SerializedName("goods_id")
    val goodsId : String,
    @SerializedName("goods_name")
    val goodsName : String,
    @SerializedName("pay_channel")
    val payChannel : String,
    @SerializedName("pay_child_channel")
    val payChildChannel : String,
    @SerializedName("discount_amount")
    val discountAmount : Int,
    @SerializedName("pay_time")
    val payTime : Long
)
