/*
 * Builds request signatures as the MD5 of a plain string concatenation, with the secret id and key
 * defaulting to the current game config.
 */
package com.gartevia.sdk.utils

import com.gartevia.core.common.utils.CFEncryptionUtil
import com.gartevia.sdk.config.SdkRuntimeParams

/**
 *  sign生成工具，跟参数有关
 *
 */
object CFSignUtil {

    /**
     * timestamp has no default but follows defaulted parameters, so callers that rely on the
     * defaults must pass it by name. For example, body "{}", id "a", algorithm "CX-MD5", timestamp
     * "1700" and key "k" hash the string "{}aCX-MD51700k".
     */
    fun postSign(
        body: String,
        secretId: String = SdkRuntimeParams.gameConfig.secretId,
        algorithm: String = "CX-MD5",
        timestamp: String,
        secretKey: String = SdkRuntimeParams.gameConfig.secretKey
    ): String {
        val json = body
        // 拼接密钥：body + secretId + algorithm + timestamp + secretKey
        val secretKeyString = "$json$secretId" + algorithm + timestamp + secretKey
        return CFEncryptionUtil.md5(secretKeyString)
    }

    fun getSign(
        secretId: String = SdkRuntimeParams.gameConfig.secretId,
        algorithm: String = "CX-MD5",
        timestamp: String,
        secretKey: String = SdkRuntimeParams.gameConfig.secretKey
    ): String {
        // 拼接密钥：secretId + algorithm + timestamp + secretKey
        val secretKeyString = "$secretId" + algorithm + timestamp + secretKey
        return CFEncryptionUtil.md5(secretKeyString)
    }
}
