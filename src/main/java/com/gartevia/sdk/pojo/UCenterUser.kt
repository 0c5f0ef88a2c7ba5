/*
 * Token plus user_id read as an Int, unlike UCenterUserAsStr.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class UCenterUser(val token: String, @SerializedName("user_id") val userId: Int)
