/*
 * Holds one voucher use record, filled by Gson from snake_case JSON keys.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFMyVoucherDetailedInfo(
    @SerializedName("reduce_amount")
    val amount: Int,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("use_time")
    val uesTime: Long
)
