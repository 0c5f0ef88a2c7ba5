/*
 * Null and blank checks plus two simple validators, one for phone number shape and one for
 * password length.
 */
package com.gartevia.core.common.utils

/**
 * 字符串方法工具类
 *
 */
object CFTextUtil {

    fun isNullOrEmpty(string: String?): Boolean {
        return string == null || string.isEmpty()
    }

    fun isNullOrBlank(string: String?): Boolean {
        return string == null || string.isBlank()
    }

    /**
     * 验证手机合法性
     *
     * @param phoneNumber 手机号码
     * @return true：合法
     */
    fun isChinesePhoneNumber(phoneNumber: String): Boolean {
        // The whole string must be exactly 11 digits: a 1, then one of 3 to 9, then nine more. Any
        // prefix, space or separator fails.
        return Regex("^1[3456789]\\d{9}$").matches(phoneNumber)
    }

    /**
     * 验证密码是否合法
     *
     * @return true：合法
     * 长度6-20位
     */
    fun isLegalPassword(password: String): Boolean {
        if (isNullOrBlank(password)) {
            return false
        }
        // Accepts lengths 6 through 20 inclusive. The blank check runs first, so six spaces fail,
        // while a space followed by abcdef passes.
        return (password.length >= 6 && password.length < 21)
    }
}
