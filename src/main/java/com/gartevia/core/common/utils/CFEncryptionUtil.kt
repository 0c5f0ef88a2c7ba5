/*
 * Hashes a string's UTF-8 bytes with MD5 and renders the 16-byte digest as 32 hex characters,
 * lowercase unless isUpperCase is set.
 */
package com.gartevia.core.common.utils

import java.security.MessageDigest
import java.util.Locale

/**
 * 加密类
 */
object CFEncryptionUtil {
    private const val MD5 = "MD5"
    /**
     * MD5 32位加密
     * @param source String
     * @param isUpperCase Boolean
     * @return String
     */
    fun md5(source: String, isUpperCase: Boolean = false): String {
        val hexString = StringBuilder(32)
        val md5 = MessageDigest.getInstance(MD5).digest(source.toByteArray(Charsets.UTF_8))
        for (byte in md5) {
            // Masking with 0xFF makes a negative byte such as -1 print as ff. Single hex digits
            // get a leading zero, so 0x0a becomes 0a.
            var hex: String = Integer.toHexString(byte.toInt() and 0xFF)
            if (hex.length == 1) {
                hexString.append('0')
            }
            hexString.append(hex)
        }
        return if (isUpperCase) hexString.toString().uppercase(Locale.ENGLISH) else hexString.toString()
    }
}
