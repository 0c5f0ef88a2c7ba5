/*
 * Holds a total count and the voucher use records Gson reads from order_list.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFMyVoucherDetailedList(
    val total: Int,
    @SerializedName("order_list")
    val userVoucherDetailedList : ArrayList<CFMyVoucherDetailedInfo>
)
