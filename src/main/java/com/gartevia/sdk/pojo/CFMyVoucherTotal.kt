/*
 * Holds unused, used and expired voucher counts parsed by Gson; all three properties are mutable.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFMyVoucherTotal(
    @SerializedName("unused_total")
    var unusedTotal: Int,
    @SerializedName("used_total")
    var usedTotal: Int,
    @SerializedName("expire_total")
    var expireTotal: Int
)
