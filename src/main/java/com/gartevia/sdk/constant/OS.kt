/*
 * System and app constants. GAME_VERSION is read from the host game's package info when the object
 * is first initialized, so SdkRuntimeParams.gameMainActivity must be set before then, or the !!
 * throws during initialization.
 */
package com.gartevia.sdk.constant

import android.content.pm.PackageManager
import android.os.Build

import com.gartevia.sdk.config.SdkRuntimeParams

/**
 * <pre>
 *     desc    : 系统相关
 * </pre>
 */
object OS {
    /** 设备类型 Android */
    const val DEVICE_TYPE = 1

    /** 算法简写 */
    const val ALGORITHM = "CX-MD5"

    /** 来源 */
    const val SOURCE = "sdk"

    /** 游戏版本 */
    val GAME_VERSION: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33 the PackageInfoFlags overload replaces the deprecated int-flag form used
        // below. Flag 0 requests no extra fields, and a null versionName throws through !!.
        SdkRuntimeParams.gameMainActivity!!.packageManager.getPackageInfo(
            SdkRuntimeParams.gameMainActivity!!.packageName, PackageManager.PackageInfoFlags.of(0)
        ).versionName!!
    } else {
        SdkRuntimeParams.gameMainActivity!!.packageManager.getPackageInfo(
            SdkRuntimeParams.gameMainActivity!!.packageName, 0
        ).versionName!!
    }

    /** SDK 版本 */
    const val SDK_VERSION = "2.2.4"

    /** 隐私协议 */
    const val PRIVACY_POLICY_URL = "http://www.vendor-portal.example/yhxx/tlpolicy.html"

    /** 第三方信息共享清单 */
    const val USER_AGREEMENT_URL = "http://www.vendor-portal.example/yhxx/threeTlpolicy.html"

    /** 积分规则 */
    const val SCORE_RULE_URL = "https://plugins.vendor-api.example/h5/rules/pointsRules.html"

    /** 分享规则 */
    const val SHARE_RULE_URL = "https://plugins.vendor-api.example/h5/rules/shareRules.html"

}
