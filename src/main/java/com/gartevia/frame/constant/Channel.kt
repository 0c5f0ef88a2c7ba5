/*
 * Groups compile-time string constants: one package name, four class-name suffixes and one default
 * platform value.
 */
package com.gartevia.frame.constant

/**
 * 主渠道参数
 *
 */
object Channel {

    const val REFLEX_CLASS_PKG_NAME = "com.gartevia.game"
    const val REFLEX_CLASS_SUFFIX_USER_MANAGER = "UserManagerImpl"
    const val REFLEX_CLASS_SUFFIX_ACT_SUB = "ActSubImpl"
    const val REFLEX_CLASS_SUFFIX_CHARGER = "ChargerImpl"
    const val REFLEX_CLASS_SUFFIX_EXIT = "ExitImpl"
    const val DEF_PLATFORM = "gbox"
}
