/*
 * Holds the two GiftRebateType lists that Gson reads from gift_type_list and rebate_type_list.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class GiftRebateTypeList(
    @SerializedName("gift_type_list")
    val giftTypeList: List<GiftRebateType>,
    @SerializedName("rebate_type_list")
    val rebateTypeList: List<GiftRebateType>
)
