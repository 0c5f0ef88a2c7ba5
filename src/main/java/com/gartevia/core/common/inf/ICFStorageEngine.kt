/*
 * Declares a named key-value store: init takes a store name, and each of six value types has a put
 * and a get, where every get takes a fallback default.
 */
package com.gartevia.core.common.inf

import android.content.Context

interface ICFStorageEngine {
    fun init(context: Context, name: String)

    fun putInt(context: Context, key: String, value: Int)

    fun getInt(context: Context, key: String, default: Int = 0): Int


    @Throws(InterruptedException::class)
    fun putLong(context: Context, key: String, value: Long)

    @Throws(InterruptedException::class)
    fun getLong(context: Context, key: String, default: Long = 0L): Long


    fun putString(context: Context, key: String, value: String)

    /**
     * The String fallback defaults to empty, not null.
     */
    fun getString(context: Context, key: String, default: String = ""): String


    fun putBoolean(context: Context, key: String, value: Boolean)

    fun getBoolean(context: Context, key: String, default: Boolean = false): Boolean


    @Throws(InterruptedException::class)
    fun putFloat(context: Context, key: String, value: Float)

    @Throws(InterruptedException::class)
    fun getFloat(context: Context, key: String, default: Float = 0f): Float


    @Throws(InterruptedException::class)
    fun putDouble(context: Context, key: String, value: Double)

    @Throws(InterruptedException::class)
    fun getDouble(context: Context, key: String, default: Double = 0.0): Double
}
