/*
 * Keeps a key name and a String value, writing them into MutablePreferences when called.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 *  用于 存储 String 类型 数据
 */
internal class PutStringDataAction(private val key: String, private val value: String) {
    /**
     * Replaces any String already stored under the name.
     */
    operator fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey(key)] = value
    }
}
