/*
 * Sends messages at five levels to android.util.Log under one fixed tag, but only while the shared
 * debug flag is on.
 */
package com.gartevia.core.common.log

import android.util.Log

/**
 * log日志工具
 */
object Logger {
    private const val TAG = "com.gartevia.logger"
    /**
     * Starts false, so every call logs nothing until setDebug(true); the flag is shared by all
     * callers.
     */
    private var DEBUG = false
    fun setDebug(isDebug: Boolean) {
        DEBUG = isDebug
    }

    fun d(message: String) {
        if (DEBUG) {
            Log.d(TAG, message)
        }
    }

    fun i(message: String) {
        if (DEBUG) {
            Log.i(TAG, message)
        }
    }

    fun w(message: String) {
        if (DEBUG) {
            Log.w(TAG, message)
        }
    }

    fun e(message: String) {
        if (DEBUG) {
            Log.e(TAG, message)
        }
    }

    fun v(message: String) {
        if (DEBUG) {
            Log.v(TAG, message)
        }
    }
}
