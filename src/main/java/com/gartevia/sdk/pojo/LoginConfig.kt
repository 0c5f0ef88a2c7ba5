/*
 * Holds the login and register type codes that Gson reads, both empty by default, plus static
 * checks against the runtime login config.
 */
package com.gartevia.sdk.pojo

import android.content.pm.PackageManager
import com.gartevia.sdk.config.SdkRuntimeParams
import com.gartevia.sdk.utils.AppInteractiveUtils
import com.google.gson.annotations.SerializedName

data class LoginConfig(
    @SerializedName("login_type")
    val loginType: List<Int> = mutableListOf(),
    @SerializedName("register_type")
    val registerType: List<Int> = mutableListOf()
) {
    companion object {
        /**
         * Returns true at the first passed code found in SdkRuntimeParams.loginConfig.loginType,
         * and false when no codes are passed or none match.
         */
        fun has(vararg types: Int): Boolean {
            SdkRuntimeParams.loginConfig.loginType.forEach { configType ->
                types.forEach { type ->
                    if (type == configType) return true
                }
            }
            return false
        }

        /**
         * True only when some installed activity resolves the "/authLogin" interactive intent.
         */
        fun installApp(packageManager: PackageManager): Boolean {
            return AppInteractiveUtils.interactiveIntent("/authLogin").resolveActivity(packageManager) != null
        }
    }
}
