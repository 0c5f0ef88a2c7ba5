/*
 * Gson-mapped tag holding a display name, a color string and an integer style.
 */
package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class TagInfo(@SerializedName("tag_name") val tagName: String, @SerializedName("tag_color") val tagColor: String, @SerializedName("tag_style") val tagStyle: Int)
