/*
 * Integer login-mode codes. The values are sparse (1, 3, 4, 5, 9), so code should not treat them
 * as a contiguous range.
 */
package com.gartevia.sdk.constant

object LoginType {

    /**
     * 禁止登陆
     */
    const val PROHIBIT_LOGIN = 1

    /**
     * 手机号快速登录
     */
    const val TEL_FAST_LOGIN = 3

    /**
     * 手机号验证码登录
     */
    const val TEL_CODE_LOGIN = 4

    /**
     * 手机号密码登录
     */
    const val TEL_PWD_LOGIN = 5

    /**
     * APP 授权登录
     */
    const val APP_AUTHORIZATION_LOGIN = 9

}
