/*
 * Same fields as UCenterUser, but user_id is read as a String.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class UCenterUserAsStr(val token: String, @SerializedName("user_id") val userId: String)
