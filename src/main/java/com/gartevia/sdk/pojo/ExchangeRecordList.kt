/*
 * Wraps the exchange_record_list JSON array in a list that is declared non-null.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class ExchangeRecordList(
        @SerializedName("exchange_record_list")
        val exchangeRecordList: List<CFExchangeRecord>
)
