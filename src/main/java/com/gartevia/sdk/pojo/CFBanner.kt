package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

/**

 *轮播图
 */
data class CFBanner(
    @SerializedName("img_url")
    val imgUrl: String,
    @SerializedName("jump_type")
    val jumpType: Int,
    @SerializedName("jump_value")
    val jumpValue: String
)
