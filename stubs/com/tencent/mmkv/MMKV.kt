// Stands in for MMKV (native key-value store, cannot load in a JVM): the called members over SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val sp: SharedPreferences) {
    companion object {
        private var context: Context? = null

        @JvmStatic
        fun initialize(context: Context) {
            this.context = context.applicationContext ?: context
        }

        @JvmStatic
        fun defaultMMKV(): MMKV = MMKV(context!!.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
    }

    /**
     * encode returns Unit here, where MMKV's encode returns a Boolean telling whether the write
     * succeeded.
     */
    fun encode(key: String, value: Int) = sp.edit().putInt(key, value).apply()
    fun encode(key: String, value: Long) = sp.edit().putLong(key, value).apply()
    fun encode(key: String, value: String?) = sp.edit().putString(key, value).apply()
    fun encode(key: String, value: Boolean) = sp.edit().putBoolean(key, value).apply()
    fun encode(key: String, value: Float) = sp.edit().putFloat(key, value).apply()
    fun encode(key: String, value: Double) = sp.edit().putLong(key, value.toRawBits()).apply()

    fun decodeInt(key: String, defaultValue: Int) = sp.getInt(key, defaultValue)
    fun decodeLong(key: String, defaultValue: Long) = sp.getLong(key, defaultValue)
    fun decodeString(key: String, defaultValue: String?): String? = sp.getString(key, defaultValue)
    fun decodeBool(key: String, defaultValue: Boolean) = sp.getBoolean(key, defaultValue)
    fun decodeFloat(key: String, defaultValue: Float) = sp.getFloat(key, defaultValue)
    fun decodeDouble(key: String, defaultValue: Double) =
        if (sp.contains(key)) Double.fromBits(sp.getLong(key, 0L)) else defaultValue
}
