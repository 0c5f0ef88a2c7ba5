/*
 * Turns each Preferences snapshot into a single Boolean and passes it on to the wrapped downstream
 * collector.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class BooleanDataCollector(
    private val collector: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the key is absent, defaultValue is sent instead, so downstream never receives null.
        collector.emit(value[booleanPreferencesKey(key)] ?: defaultValue)
    }
}
