/*
 * Captures a key name and a Double value for later writing into DataStore preferences.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

/**
 *  @description 用于 存储 Double 类型 数据
 */
internal class PutDoubleDataAction(private val key: String, private val value: Double) {
    /**
     * Overwrites any Double already stored under this key name.
     */
    operator fun invoke(preferences: MutablePreferences) {
        preferences[doublePreferencesKey(key)] = value
    }
}
