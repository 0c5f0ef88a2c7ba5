/*
 * Generic response wrapper; page and data are nullable, and data is reassignable.
 */
package com.gartevia.sdk.pojo

data class CFDeepResult<T>(
    val code: Int,
    val msg: String,
    val page: String?,
    var data: T?
)
