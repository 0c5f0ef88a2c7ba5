/*
 * SDK event codes, each paired with the class of its payload. Failures use the negated success
 * code (login 2 and -2), 0 is unknown error, and only login success carries a CFUser.
 */
package com.gartevia.sdk.constant

import com.gartevia.sdk.pojo.CFUser

/**
 * <pre>
 *     desc    : SDK 事件状态码
 * </pre>
 */
enum class CFSdkEventStateCode(val code: Int, val clazz: Class<out Any>) {

    CODE_UNKNOWN_ERROR(0, String::class.java),
    CODE_INIT_SUCCESS(1, String::class.java),
    CODE_INIT_FAILED(-1, String::class.java),
    CODE_LOGIN_SUCCESS(2, CFUser::class.java),
    CODE_LOGIN_FAILED(-2, String::class.java),
    CODE_LOGOUT_SUCCESS(3, String::class.java),
    CODE_LOGOUT_FAILED(-3, String::class.java),
    CODE_PAY_SUCCESS(4, String::class.java),
    CODE_PAY_FAILED(-4, String::class.java),
    CODE_SCAN_PAY_COMPLETE(5, String::class.java),

}
