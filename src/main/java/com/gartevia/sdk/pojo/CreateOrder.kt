/*
 * Holds one order record that Gson reads from or writes to JSON. Each SerializedName maps a
 * snake_case key onto a camelCase property, and properties without the annotation use their own
 * names as keys.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * Only goodsName, quantity, currency and goodsNum are var, so only these can be changed after
 * construction. prepareOrder is typed Any, so Gson fills it with whatever JSON shape arrives, such
 * as a map or a list.
 */
data class CreateOrder(
        val amount: Int,
        @SerializedName("create_time")
        val createTime: Int,
        @SerializedName("deliver_url")
        val deliverUrl: String,
        val discount: Boolean,
        @SerializedName("discount_amount")
        val discountAmount: Int,
        val game: String,
        @SerializedName("goods_id")
        val goodsId: String,
        @SerializedName("goods_name")
        var goodsName: String,
        @SerializedName("order_id")
        val orderId: String,
        @SerializedName("params_ext")
        val paramsExt: String,
        @SerializedName("pay_channel")
        val payChannel: String,
        @SerializedName("pay_ext")
        val payExt: String,
        val platform: String,
        @SerializedName("role_id")
        val roleId: String,
        @SerializedName("sand_box")
        val sandBox: Boolean,
        @SerializedName("server_id")
        val serverId: String,
        val status: Int,
        @SerializedName("third_order_id")
        val thirdOrderId: String,
        @SerializedName("prepare_order")
        val prepareOrder: Any,
        val uid: String,
        var quantity: Int = 1,
        var currency: String,
        @SerializedName("goods_num")
        var goodsNum: Int = 1
)
