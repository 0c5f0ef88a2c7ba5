package com.gartevia.core.network

import java.io.Serializable

/**
 * @description 网络请求结果基类
 */
data class NetworkResult<out T : Any?>(val code: Int,
                                   val msg: String,
                                   val data: T) : Serializable {

    // 1000 表示请求成功
    val isSuccess: Boolean
        get() = code == 1000

}
