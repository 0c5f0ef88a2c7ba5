/*
 * Pairs an order with an optional pay callback that defaults to null.
 */
package com.gartevia.frame.pojo

import com.gartevia.frame.inf.IFramePayCallback
import com.gartevia.sdk.pojo.CreateOrder

data class PayParams(
    val gameOrderInfo: CreateOrder,
    val payCallback: IFramePayCallback? = null
)
