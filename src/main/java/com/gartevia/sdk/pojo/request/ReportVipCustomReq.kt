/*
 * Request body carrying a single integer custom_id.
 */
package com.gartevia.sdk.pojo.request

import com.google.gson.annotations.SerializedName

data class ReportVipCustomReq(
    @SerializedName("custom_id")
    val customId: Int,
)
