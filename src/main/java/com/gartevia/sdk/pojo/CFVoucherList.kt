/*
 * Pairs a reported total with the voucher_list array parsed into CFVoucherInfo.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * Nothing ties total to voucherList.size.
 */
data class CFVoucherList(
    val total: Int,
    @SerializedName("voucher_list")
    val voucherList: ArrayList<CFVoucherInfo>,
)
