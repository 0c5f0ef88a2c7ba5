/*
 * Pairs a boolean identify flag with a msg string.
 */
package com.gartevia.sdk.pojo.request

data class PrepareOrder (
    val identify: Boolean,
    val msg: String
)
