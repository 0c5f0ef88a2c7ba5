/*
 * Gson-mapped VIP status; Kotlin defaults give level 5, its matching name and zero growth.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFFYVipInfo(
    @SerializedName("vip_level")
    val vipLevel: Int = 5,
    @SerializedName("vip_name")
    val vipName: String = "风悦会员V5",
    @SerializedName("grow_value")
    val growValue: Int = 0
)
