/*
 * Holds a user's VIP standing as parsed from JSON, with each property bound to its snake_case key
 * through Gson's SerializedName.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter is required and read-only; none declares a default value.
 */
data class CFUserVipInfo(
    /**
     * 是否是VIP
     */
    @SerializedName("is_vip")
    val isVip: Boolean,
    /**
     * vip说明
     */
    @SerializedName("vip_custom_info")
    val vipCustomInfo: String,
    /**
     * 距离VIP还需要多少人民币
     */
    @SerializedName("vip_differ_amount")
    val vipDifferAmount: Int,
    /**
     * VIP门槛人民币
     */
    @SerializedName("vip_sill_amount")
    val vipSillAmount: Int,
    @SerializedName("custom_id")
    val customId: Int
)
