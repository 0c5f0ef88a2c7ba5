package com.gartevia.sdk.constant

/**
 * <pre>
 *     desc    : IM 连接状态
 * </pre>
 */
object IMLinkStatus {

    /**
     * 连接中
     */
    const val CONNECTING = 0

    /**
     * 已连接
     */
    const val CONNECTED = 1

    /**
     * 连接失败
     */
    const val CONNECT_FAILED = 2

    /**
     * 被踢下线
     */
    const val KICKED_OFFLINE = 3

    /**
     * 用户签名过期
     */
    const val USER_SIG_EXPIRED = 4

}
