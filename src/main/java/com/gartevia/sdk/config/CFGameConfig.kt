package com.gartevia.sdk.config

import com.google.gson.annotations.SerializedName

/**
 * 游戏配置类
 */
data class CFGameConfig(
    @SerializedName("gameGroupID") var gameGroupId: String = "",
    var gameId: String = "",
    @SerializedName("channel")
    var platform: String = "",
    var secretId: String = "", //密钥ID
    var secretKey: String = "", //密钥KEY

    var adChannelId: String = "", //渠道id,渠道编号（广告渠道id）
    var adChannelChildId: String = "", //渠道id,渠道编号，子渠道id

    @SerializedName("appid")
    var appId: String = "",
    var orientation: Int = 7, //屏幕方向，默认值为 7
    var version: String = "", //版本号
    @SerializedName("package")
    var packageName: String = "",
    var debug: Boolean = false,
    @SerializedName("smsChannel")
    var smsChannel: String = "pelritec", //短信支付渠道，默认 pelritec

)
