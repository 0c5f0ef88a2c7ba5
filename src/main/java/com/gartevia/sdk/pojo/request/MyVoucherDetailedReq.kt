/*
 * Request for one page of a single voucher's detail rows, ten rows by default.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class MyVoucherDetailedReq(
    val page: Int,
    val limit: Int = 10,

    @SerializedName("voucher_id")
    val voucherId: String,
)
