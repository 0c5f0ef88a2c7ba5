/*
 * Wraps the exchange_mall_list JSON array, which may be absent, as a nullable list.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class ExchangeMallInfo(
        @SerializedName("exchange_mall_list")
        val exchangeMallList: List<CFScoreProduct>?
)
