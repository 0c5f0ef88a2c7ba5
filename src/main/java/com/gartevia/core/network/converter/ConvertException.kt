package com.gartevia.core.network.converter

import java.io.IOException

/**
 * @description 数据转换异常
 */
data class ConvertException(val code: Int, val msg: String) : IOException()
