/*
 * Discount flag and value read from JSON; defaults mean no discount, value 100.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class BoxDiscountInfoRes(
    @SerializedName("is_discount")
    val discountType: Boolean=false,
    @SerializedName("discount_value")
    val discountValue: Int=100
)
