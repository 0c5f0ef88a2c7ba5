package com.gartevia.sdk.pojo.request

/**
 * @description: 支付接口返回参数
 */
data class LastPayRes(
    val order: Order,
    val params: Params,  //调用支付组件参数
)
