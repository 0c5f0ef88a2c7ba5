/*
 * Copies plain text to the system clipboard through a lazily created singleton. The
 * ClipboardManager is taken from the game's main activity when the companion object is first used.
 */
package com.gartevia.sdk.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.gartevia.sdk.config.SdkRuntimeParams

class CFCopyUtil private constructor() {

    fun copy(content: String) {
        val clipData = ClipData.newPlainText("CFCopy", content)
        manager.setPrimaryClip(clipData)
    }

    companion object {
        @Volatile
        private var cachedInstance: CFCopyUtil? = null

        /**
         * Runs on the first getInstance call, and gameMainActivity must not be null at that point.
         */
        private val manager: ClipboardManager =
            SdkRuntimeParams.gameMainActivity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        /**
         * Synchronized, so concurrent first calls still create only one instance.
         */
        @Synchronized
        @JvmStatic
        fun getInstance(): CFCopyUtil {
            if (cachedInstance == null) {
                cachedInstance = CFCopyUtil()
            }
            return cachedInstance!!
        }
    }
}
