/*
 * Gson model mapping the snake_case keys account_id and usd_vip_level onto camelCase fields; the
 * VIP level stays a String.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class VipRes(
    val uid: String,
    val game: String,
    val amount: Int,
    val vip: Int,
    val phone: String,
    @SerializedName("account_id") val accountId: String,
    @SerializedName("usd_vip_level") val userVipLevel: String,
)
