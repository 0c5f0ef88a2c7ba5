package com.gartevia.sdk.constant

/**
 * <pre>
 *     desc    : 群组类型
 * </pre>
 */
object GroupType {

    /**
     * 游戏群
     */
    const val GAME = 1

    /**
     * 家族群
     */
    const val FAMILY = 2

}
