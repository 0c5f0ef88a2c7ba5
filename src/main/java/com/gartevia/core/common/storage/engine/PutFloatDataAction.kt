/*
 * Holds a key name and a Float value, which are stored when this is invoked on MutablePreferences.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

/**
 *  @description  用于 存储 Float 类型 数据
 */
internal class PutFloatDataAction(private val key: String, private val value: Float) {
    /**
     * Replaces any earlier Float under the same name.
     */
    operator fun invoke(preferences: MutablePreferences) {
        preferences[floatPreferencesKey(key)] = value
    }
}
