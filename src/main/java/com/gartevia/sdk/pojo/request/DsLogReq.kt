/*
 * Builds the JSON body of one SDK log report, written by Gson with the @SerializedName keys;
 * unannotated properties keep their Kotlin names, such as func, game, ip and mac. Only func is
 * required. Every other value comes from a default expression that is read when the object is
 * built. These defaults pull game ids from SdkRuntimeParams.gameConfig, the user id from
 * loginUser, and server, role, VIP and gate data from gameRoleParam. Device details come from
 * CFDeviceUtil calls.
 */
package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.constant.OS
import com.google.gson.annotations.SerializedName

/**
 * Default arguments run once for each constructor call, in the order the parameters are declared.
 * So every new instance reads device and role state again at that moment, while copy() keeps the
 * values already held. Several defaults dereference SdkRuntimeParams.gameMainActivity with !!, so
 * building an instance while it is null throws a NullPointerException unless the caller passes all
 * of those arguments. Some values are fixed literals when not passed: ip "__IP__", timestamp
 * "__TS__", devicesType 1, sdkVersion "2.2.4" and oaid "default". devicesModel joins brand and
 * model with a colon, so brand "A" and model "B" give "A:B". The event fields default to empty
 * strings.
 */
data class DsLogReq(
    /**
     * 方法
     */
    val func:String,
    @SerializedName("device_id")
    val deviceId:String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),//设备id
    val game:String = SdkRuntimeParams.gameConfig.gameId,//游戏id
    val platform:String = SdkRuntimeParams.gameConfig.platform,//平台id
    @SerializedName("ad_channel_id")
    val adChannelId:String = SdkRuntimeParams.gameConfig.adChannelId,//渠道id
    @SerializedName("ad_channel_child_id")
    val adChannelChildId:String = SdkRuntimeParams.gameConfig.adChannelChildId,//渠道子id
    val ip:String = "__IP__",//ip
    val timestamp: String = "__TS__",//时间戳
    @SerializedName("device_type")
    val devicesType:Int = 1,//设备类型
    @SerializedName("device_model")
    val devicesModel:String = CFDeviceUtil.getDeviceBrand()+":"+CFDeviceUtil.getDeviceModel(),//手机型号 品牌:型号
    @SerializedName("device_os")
    val deviceOs:String = CFDeviceUtil.getSystemVersion(),//操作系统
    @SerializedName("game_version")
    val gameVersion:String = OS.GAME_VERSION,//游戏版本
    val mac:String = CFDeviceUtil.getMacAddress(),//物理地址
    @SerializedName("package")
    val pkg:String = SdkRuntimeParams.gameMainActivity!!.packageName,//应用包名
    @SerializedName("net_operator")
    val netOperator:String = CFDeviceUtil.getSimType(SdkRuntimeParams.gameMainActivity!!),//运营商
    @SerializedName("screen_size")
    val screenSize:String = CFDeviceUtil.getDevicePixels(SdkRuntimeParams.gameMainActivity!!),//宽高
    @SerializedName("time_zone")
    val timeZone:String = CFDeviceUtil.getTimeZone(),//时区
    val battery:String = CFDeviceUtil.getBattery(SdkRuntimeParams.gameMainActivity!!),// 当前电量
    val network:Int = CFDeviceUtil.getConnectTypes(),//网络类型
    val wifi:String = CFDeviceUtil.getWifiSsid(),//当前wifi名称
    val imei1:String = CFDeviceUtil.getIMEI1(),//imei 第一个字段
    val imei2:String = CFDeviceUtil.getIMEI2(),//imei 第二个字段
    val oaid:String = "default",//默认值是default
    @SerializedName("android_id")
    val androidId:String = CFDeviceUtil.getLocalAndroidId(SdkRuntimeParams.gameMainActivity!!),//标示
    @SerializedName("is_simulator")
    val simulator:Int = CFDeviceUtil.isEmulatorsType(SdkRuntimeParams.gameMainActivity!!),//模拟器类型
    val uid:String = SdkRuntimeParams.loginUser.uid,//用户id
    @SerializedName("server_id")
    val serverId:String = SdkRuntimeParams.gameRoleParam.serverId,//游戏区服id
    @SerializedName("server_name")
    val serverName:String = SdkRuntimeParams.gameRoleParam.serverName,//游戏区服名称
    @SerializedName("role_id")
    val roleId:String = SdkRuntimeParams.gameRoleParam.roleId,//游戏角色ID
    @SerializedName("role_name")
    val roleName:String = SdkRuntimeParams.gameRoleParam.roleName,//游戏角色名称
    @SerializedName("role_level")
    val roleLevel:Int = SdkRuntimeParams.gameRoleParam.level,//游戏角色等级
    @SerializedName("sdk_version")
    val sdkVersion:String = "2.2.4",//sdk版本
    @SerializedName("vip_old_level")
    val vipOldLevel:Int = SdkRuntimeParams.gameRoleParam.oldVipLevel, //角色原vip等级
    @SerializedName("vip_level")
    val vipLevel:Int = SdkRuntimeParams.gameRoleParam.vipLevel, //角色vip等级
    @SerializedName("gate_id")
    val gateId:String = SdkRuntimeParams.gameRoleParam.gateId,//关卡id
    @SerializedName("gate_name")
    val gateName:String = SdkRuntimeParams.gameRoleParam.gateName,//关卡名字
    /**
     * 事件类型
     */
    @SerializedName("event_type")
    val eventType:String = "",

    @SerializedName("event_name")
    val eventName:String = "",

    @SerializedName("event_params")
    val eventParams:String = "",// 事件参数


)
