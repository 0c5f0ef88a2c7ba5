/*
 * Holds one achievement parsed by Gson; snake_case JSON keys map through SerializedName, and
 * isReceive is its only mutable field.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFAchievement(
    @SerializedName("achieve_id")
    val achieveId: Int,
    @SerializedName("achieve_name")
    val achieveName: String,
    @SerializedName("achieve_type")
    val achieveType: Int,
    val threshold: Int,
    val points: Int,
    val guide: String,
    val progress: Int,
    @SerializedName("is_receive")
    var isReceive: Boolean
)
