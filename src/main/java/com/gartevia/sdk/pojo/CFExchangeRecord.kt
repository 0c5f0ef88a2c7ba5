/*
 * Gson-mapped record of one points exchange, its creation time read from create_time.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFExchangeRecord(
    val id: Int,
    val name: String,
    val icon: String,
    val points: Int,
    @SerializedName("create_time")
    val createTime: Long
)
