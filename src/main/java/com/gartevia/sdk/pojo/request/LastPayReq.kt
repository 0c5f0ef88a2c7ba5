package com.gartevia.sdk.pojo.request

import com.gartevia.core.common.utils.CFDeviceUtil
import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * @description: 支付接口请求参数
 */
data class LastPayReq(
    @SerializedName(value = "pay_channel") val payChannel: String,    //支付渠道
    @SerializedName(value = "pay_child_channel") val payChildChannel: String,    //支付子渠道
    @SerializedName(value = "pay_account") val payAccount: String,    //支付账号
    @SerializedName(value = "pay_type") val payType: Int = 1,    //支付类型

    val game: String = SdkRuntimeParams.gameConfig.gameId,    //项目id
    val platform: String = SdkRuntimeParams.gameConfig.platform,    //平台id
    @SerializedName(value = "bundle_id") val bundleId: String? = SdkRuntimeParams.gameMainActivity!!.packageName,    //包名
    @SerializedName(value = "third_order_id") val thirdOrderId: String,    //商户系统订单号
    @SerializedName(value = "user_id") val userId: String = SdkRuntimeParams.loginUser.guid,  //用户guid
    @SerializedName(value = "open_id") val openId: String = SdkRuntimeParams.loginUser.openId,  //用户openId
    @SerializedName(value = "goods_id") val goodsId: String,  //商品id
    @SerializedName(value = "goods_name") val goodsName: String, //商品名称
    val quantity: Int = 1,  //商品数量
    val amount: Int,   //支付金额
    val currency: String,   //币种
    @SerializedName("deliver_url") val deliverUrl: String,   //商户回调地址
    @SerializedName(value = "pay_ext") val payExt: String? = "pay_ext",   //支付扩展信息
    @SerializedName(value = "params_ext") val paramsExt: String? = "",    //支付参数扩展信息
    @SerializedName(value = "device_id") val deviceId: String = CFDeviceUtil.getOpenUUid(SdkRuntimeParams.gameMainActivity!!),  //设备id
    val ip: String? = SdkRuntimeParams.clientIp, //客户端IP地址
)
