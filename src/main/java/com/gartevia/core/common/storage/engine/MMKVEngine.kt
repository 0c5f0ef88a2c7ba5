/*
 * Backs the ICFStorageEngine interface with MMKV. getInstance hands out one shared engine, and
 * init must run before any other access to start MMKV and bind its default store. After that,
 * every put encodes a typed value under a key, and every get decodes it or returns the caller's
 * default. The store handle sits in the companion object, so all callers share it.
 */
package com.gartevia.core.common.storage.engine

import android.content.Context
import com.gartevia.core.common.inf.ICFStorageEngine
import com.tencent.mmkv.MMKV

class MMKVEngine private constructor() : ICFStorageEngine {
    companion object {

        @JvmStatic
        @Volatile
        private var instance: MMKVEngine? = null

        /**
         * Synchronized, so concurrent first calls create only one engine.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): MMKVEngine {
            if (instance == null) {
                instance = MMKVEngine()
            }
            return instance!!
        }

        /**
         * Calling any put or get before init throws UninitializedPropertyAccessException.
         */
        private lateinit var kv: MMKV
    }

    override fun init(context: Context, name: String) {
        // MMKV has to be initialized before defaultMMKV can open the store, so these two lines
        // must stay in this order.
        MMKV.initialize(context)
        kv = MMKV.defaultMMKV()
    }

    override fun putInt(context: Context, key: String, value: Int) {
        kv.encode(key, value)
    }

    override fun getInt(context: Context, key: String, defaultValue: Int): Int {
        return kv.decodeInt(key, defaultValue)
    }

    override fun putLong(context: Context, key: String, value: Long) {
        kv.encode(key, value)
    }

    override fun getLong(context: Context, key: String, defaultValue: Long): Long {
        return kv.decodeLong(key, defaultValue)
    }

    override fun putString(context: Context, key: String, value: String) {
        kv.encode(key, value)
    }

    override fun getString(context: Context, key: String, default: String): String {
        return kv.decodeString(key, default)!!
    }

    override fun putBoolean(context: Context, key: String, value: Boolean) {
        kv.encode(key, value)
    }

    override fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    override fun putFloat(context: Context, key: String, value: Float) {
        kv.encode(key, value)
    }

    override fun getFloat(context: Context, key: String, defaultValue: Float): Float {
        return kv.decodeFloat(key, defaultValue)
    }

    override fun putDouble(context: Context, key: String, value: Double) {
        kv.encode(key, value)
    }

    override fun getDouble(context: Context, key: String, defaultValue: Double): Double {
        return kv.decodeDouble(key, defaultValue)
    }

}
