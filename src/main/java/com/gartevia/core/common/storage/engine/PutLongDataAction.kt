/*
 * Keeps a key name and a Long value, writing them when called with MutablePreferences.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

/**
 *  用于 存储 Long 类型 数据
 */
internal class PutLongDataAction(private val key: String, private val value: Long) {
    /**
     * An existing Long under this name is replaced.
     */
    operator fun invoke(preferences: MutablePreferences) {
        preferences[longPreferencesKey(key)] = value
    }
}
