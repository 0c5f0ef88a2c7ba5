package com.gartevia.sdk.pojo.request

import com.gartevia.sdk.config.SdkRuntimeParams
import com.google.gson.annotations.SerializedName

/**
 * 积分兑换
 */
data class ExchangeGoodsReq(
    val game: String = SdkRuntimeParams.gameConfig.gameId,
    @SerializedName("goods_id")
    val goodsId:Int,
)
