/*
 * Pairs a key name with an Int value and stores it when invoked on MutablePreferences.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 *  用于 存储 Int 类型 数据
 */
internal class PutIntDataAction(private val key: String, private val value: Int) {
    /**
     * Overwrites any earlier Int entry.
     */
    operator fun invoke(preferences: MutablePreferences) {
        preferences[intPreferencesKey(key)] = value
    }
}
