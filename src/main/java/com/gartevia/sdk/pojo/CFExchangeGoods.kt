/*
 * Exchange goods record that carries only a points count.
 */
package com.gartevia.sdk.pojo

data class CFExchangeGoods(
    val points: Int
)
