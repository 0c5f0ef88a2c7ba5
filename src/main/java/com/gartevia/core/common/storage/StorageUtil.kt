/*
 * Forwards every storage call unchanged to the ICFStorageEngine given at construction, so
 * persistence, threading and failure behavior all come from that engine, and swapping engines
 * leaves callers untouched. Its only logic is its own default arguments.
 */
package com.gartevia.core.common.storage

import android.content.Context
import com.gartevia.core.common.inf.ICFStorageEngine

/**
 * 通用本地缓存工具类（代理模式）
 */
class StorageUtil(private val storageEngine: ICFStorageEngine) {


    /**
     * Omitting name passes cf_cache to the engine, so every caller that skips it uses the same
     * store name.
     */
    fun init(context: Context, name: String = "cf_cache") {
        storageEngine.init(context, name)
    }

    /************************************* INT *****************************************************/
    fun putInt(context: Context, key: String, value: Int) {
        storageEngine.putInt(context, key, value)
    }

    /**
     * Kotlin evaluates this wrapper's defaults here and passes them explicitly, so the interface's
     * own defaults never apply through it; changing one side leaves the other as it is.
     */
    fun getInt(context: Context, key: String, default: Int = 0): Int {
        return storageEngine.getInt(context, key, default)
    }

    /************************************* LONG ****************************************************/
    @Throws(InterruptedException::class)
    fun putLong(context: Context, key: String, value: Long) {
        storageEngine.putLong(context, key, value)
    }

    @Throws(InterruptedException::class)
    fun getLong(context: Context, key: String, default: Long = 0L): Long {
        return storageEngine.getLong(context, key, default)
    }

    /************************************* STRING **************************************************/
    fun putString(context: Context, key: String, value: String) {
        storageEngine.putString(context, key, value)
    }

    /**
     * The fallback defaults to an empty string, and the non-null return type means callers never
     * receive null.
     */
    fun getString(context: Context, key: String, default: String = ""): String {
        return storageEngine.getString(context, key, default)
    }

    /************************************* BOOLEAN *************************************************/

    fun putBoolean(context: Context, key: String, value: Boolean) {
        storageEngine.putBoolean(context, key, value)
    }

    fun getBoolean(context: Context, key: String, default: Boolean = false): Boolean {
        return storageEngine.getBoolean(context, key, default)
    }

    /************************************* FLOAT ***************************************************/

    @Throws(InterruptedException::class)
    fun putFloat(context: Context, key: String, value: Float) {
        storageEngine.putFloat(context, key, value)
    }

    @Throws(InterruptedException::class)
    fun getFloat(context: Context, key: String, default: Float = 0f): Float {
        return storageEngine.getFloat(context, key, default)
    }

    /************************************* DOUBLE **************************************************/
    @Throws(InterruptedException::class)
    fun putDouble(context: Context, key: String, value: Double) {
        storageEngine.putDouble(context, key, value)
    }

    @Throws(InterruptedException::class)
    fun getDouble(context: Context, key: String, default: Double = 0.0): Double {
        return storageEngine.getDouble(context, key, default)
    }
}
