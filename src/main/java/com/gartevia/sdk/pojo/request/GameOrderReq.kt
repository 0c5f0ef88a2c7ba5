package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.constant.OS
import com.google.gson.annotations.SerializedName

/**
 * 游戏下订单请求参数
 */
data class GameOrderReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    val platform: String = SdkRuntimeParams.gameConfig.platform,
    @SerializedName("ad_channel_id")
    val adChannelId: String = SdkRuntimeParams.gameConfig.adChannelId,
    @SerializedName("ad_channel_child_id")
    val adChannelChildId: String = SdkRuntimeParams.gameConfig.adChannelChildId,
    @SerializedName("device_type")
    val deviceType: Int = 1,
    @SerializedName("device_model")
    val deviceModel: String = CFDeviceUtil.getDeviceModel(),

    @SerializedName("third_order_id") var thirdOrderId: String = "",
    var uid: String = SdkRuntimeParams.loginUser.guid,
    @SerializedName("open_id") var openId: String = SdkRuntimeParams.loginUser.openId,
    @SerializedName("server_id") val serverId: String = SdkRuntimeParams.gameRoleParam.serverId,
    @SerializedName("server_name") val serverName: String = SdkRuntimeParams.gameRoleParam.serverName,
    @SerializedName("role_id") val roleId: String = SdkRuntimeParams.gameRoleParam.roleId,
    @SerializedName("role_name") val roleName: String = SdkRuntimeParams.gameRoleParam.roleName,
    val level: Int = SdkRuntimeParams.gameRoleParam.level,
    @SerializedName("goods_id") var goodsId: String = "",
    @SerializedName("goods_name") var goodsName: String = "",
    var amount: Int = 0,
    var quantity: Int = 0,
    var currency: String = "CNY",
    @SerializedName("params_ext") val paramsExt: String = "", //自定义参数
    @SerializedName("pay_ext") var payExt: String = "pay_ext",
    @SerializedName("device_id") val deviceId: String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),
    @SerializedName("package_name") val packageName: String = SdkRuntimeParams.gameConfig.packageName,
    @SerializedName("os_version") val osVersion: String = CFDeviceUtil.getSystemVersion(),
    @SerializedName("game_version") val gameVersion: String = OS.GAME_VERSION,
    @SerializedName("sdk_version") val sdkVersion: String = "2.2.4",
    val mac: String = CFDeviceUtil.getMacAddress(),
    val imei: String = CFDeviceUtil.getIMEI1(),
    @SerializedName("imei_2")
    val imei2: String = CFDeviceUtil.getIMEI2(),
    @SerializedName("oaid")
    val oaId: String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),
    @SerializedName("android_id")
    val androidId: String = CFDeviceUtil.getLocalAndroidId(SdkRuntimeParams.gameMainActivity!!),
    @SerializedName("sand_box")
    var sandBox: Boolean = false,
    @SerializedName("session_key")
    val sessionKey: String = SdkRuntimeParams.loginUser.uToken
)
