/*
 * Holds a message's sender, explain and speak strings plus an integer type.
 */
package com.gartevia.sdk.pojo

data class MsgTipOffInfo(val sender: String, val explain: String, val speak: String, val type: Int)
