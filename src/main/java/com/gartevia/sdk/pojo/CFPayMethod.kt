/*
 * Holds one payment method's icon, channel name, balance and a description that may be null.
 */
package com.gartevia.sdk.pojo

data class CFPayMethod(
    val iconRes : String,
    val channelName : String,
    val balance : Int,
    val desc : String?
)
