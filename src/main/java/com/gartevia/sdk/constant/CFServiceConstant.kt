package com.gartevia.sdk.constant

/**
 * <pre>
 *     desc    : 客服相关的常量类
 * </pre>
 */
object CFServiceConstant {
    /**
     * 客服服务名称
     */
    var cfServiceName = "zhichi"
}
