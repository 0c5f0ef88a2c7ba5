/*
 * SMS purposes mapped to their type strings. CHANGE_PWD's string is "passwd", not its own name.
 */
package com.gartevia.sdk.constant

enum class SmsType(val type: String) {
    /**
     * 验证码登录
     */
    CODE("code"),

    /**
     * 快速登录
     */
    LOGIN("login"),

    /**
     * 改密
     */
    CHANGE_PWD("passwd"),

    /**
     * 解绑手机号
     */
    UNBIND("unbind"),

    /**
     * 绑定手机号
     */
    BIND("bind")

}
