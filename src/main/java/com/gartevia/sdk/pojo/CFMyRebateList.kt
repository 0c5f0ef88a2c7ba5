/*
 * Holds a total count and the user's rebate entries, mapped from JSON by Gson.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class CFMyRebateList(
    val total: Int,
    @SerializedName("user_rebate_list")
    val userRebateList: ArrayList<CFRebateInfo>
)
