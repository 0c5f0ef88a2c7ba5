/*
 * Turns each Preferences snapshot into a single Float and passes it on to the wrapped collector.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatDataCollector(
    private val collector: FlowCollector<Float>,
    private val key: String,
    private val defaultValue: Float,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the key is absent, defaultValue is sent instead, so downstream never receives null.
        collector.emit(value[floatPreferencesKey(key)] ?: defaultValue)
    }
}
