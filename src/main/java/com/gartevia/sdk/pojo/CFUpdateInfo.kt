package com.gartevia.sdk.pojo

import com.google.gson.annotations.SerializedName

data class CFUpdateInfo(
    val content: String,//更新内容
    val mandatory: Boolean,//true 强制更新 false非强制更新
    val status: Int,//更新状态
    val url: String,//更新地址
    @SerializedName("client_ip")
    val clientIp: String
)
