/*
 * Pairs a total count with the gift entries listed under gift_list.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class CFGiftList(
    val total: Int,
    @SerializedName("gift_list")
    val giftList: ArrayList<CFGiftInfo>
)
