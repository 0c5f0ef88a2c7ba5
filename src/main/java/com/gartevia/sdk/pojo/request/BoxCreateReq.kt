/*
 * Describes the JSON body of a purchase order request, combining caller-supplied goods and price
 * data with device, game, account and role values taken from SdkRuntimeParams. Gson writes each
 * annotated property under its snake_case key, and the rest under the property name, so oaId goes
 * out as "oaId". SdkRuntimeParams must hold the game config, logged-in user and role before an
 * instance is built.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * Kotlin evaluates each default argument at construction, so an instance is a snapshot: later
 * changes to SdkRuntimeParams do not reach it. Using the androidId or deviceId defaults with a
 * null gameMainActivity throws NullPointerException through the !! operator. Callers must pass
 * amount, currency, goodsId, goodsName, goodsNum, notifyUrl, quantity and thirdOrderId. Unless
 * overridden, device_type and purchase_type are sent as 1, discount as false with discount_amount
 * 0, and voucher_id as null.
 */
data class BoxCreateReq(
    @SerializedName("ad_channel_child_id")
    val adChannelChildId: String = SdkRuntimeParams.gameConfig.adChannelChildId,
    @SerializedName("ad_channel_id")
    val adChannelId: String = SdkRuntimeParams.gameConfig.adChannelId,
    val amount: Int,
    @SerializedName("android_id")
    val androidId: String? = CFDeviceUtil.getLocalAndroidId(SdkRuntimeParams.gameMainActivity!!),
    val currency: String,
    @SerializedName("device_id")
    val deviceId: String =  CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),
    @SerializedName("device_model")
    val deviceModel: String? = CFDeviceUtil.getDeviceModel(),
    @SerializedName("device_type")
    val deviceType: Int = 1,
    val discount: Boolean = false,
    @SerializedName("discount_amount")
    val discountAmount: Int = 0,
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("game_version")
    val gameVersion: String = SdkRuntimeParams.gameConfig.version,
    @SerializedName("goods_id")
    val goodsId: String,
    @SerializedName("goods_name")
    val goodsName: String,
    @SerializedName("goods_num")
    val goodsNum: Int,
    val guid: String = SdkRuntimeParams.loginUser.guid,
    val imei: String? = CFDeviceUtil.getIMEI1(),
    @SerializedName("imei_2")
    val imei2: String? = CFDeviceUtil.getIMEI2(),
    val level: Int = SdkRuntimeParams.gameRoleParam.level,
    val mac: String? = CFDeviceUtil.getMacAddress(),
    @SerializedName("notify_url")
    val notifyUrl: String,
    val oaId: String? = "",
    @SerializedName("open_id")
    val openid: String = SdkRuntimeParams.loginUser.openId,
    @SerializedName("os_version")
    val osVersion: String? = CFDeviceUtil.getSystemVersion(),
    @SerializedName("package_name")
    val packageName: String = SdkRuntimeParams.gameConfig.packageName,
    @SerializedName("params_ext")
    val paramsExt: String? = "",
    @SerializedName("pay_ext")
    val payExt: String = "",
    val platform: String = SdkRuntimeParams.gameConfig.platform,
    @SerializedName("purchase_type")
    val purchaseType: Int = 1,
    val quantity: Int,
    @SerializedName("role_id")
    val roleId: String = SdkRuntimeParams.gameRoleParam.roleId,
    @SerializedName("role_name")
    val roleName: String = SdkRuntimeParams.gameRoleParam.roleName,
    @SerializedName("sand_box")
    val sandBox: Boolean = false,
    @SerializedName("sdk_version")
    val sdkVersion: String = "2.2.4",
    @SerializedName("server_id")
    val serverId: String = SdkRuntimeParams.gameRoleParam.serverId,
    @SerializedName("server_name")
    val serverName: String = SdkRuntimeParams.gameRoleParam.serverName,
    @SerializedName("session_key")
    val sessionKey: String? = SdkRuntimeParams.loginUser.token,
    @SerializedName("third_order_id")
    val thirdOrderId: String,
    @SerializedName("voucher_id")
    val voucherId: String? = null,
)
