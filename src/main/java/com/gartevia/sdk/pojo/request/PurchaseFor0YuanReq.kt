/*
 * Request body tying an order id to a pay channel and child channel; none has a default, so all
 * three must be given.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class PurchaseFor0YuanReq(

    @SerializedName("order_id") val orderId: String,
    @SerializedName("pay_channel") val payChannel: String,
    @SerializedName("pay_child_channel") val payChildChannel: String,
)
