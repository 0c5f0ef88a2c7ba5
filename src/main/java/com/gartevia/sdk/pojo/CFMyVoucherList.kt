/*
 * Holds a total count and the voucher entries Gson reads from user_voucher_list.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFMyVoucherList(
    val total: Int,
    @SerializedName("user_voucher_list")
    val userVoucherList : ArrayList<CFVoucherInfo>
)
