/*
 * Turns each Preferences snapshot into a single Double and passes it on to the wrapped downstream
 * collector.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoubleDataCollector(
    private val collector: FlowCollector<Double>,
    private val key: String,
    private val defaultValue: Double,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the key is absent, defaultValue is sent instead, so downstream never receives null.
        collector.emit(value[doublePreferencesKey(key)] ?: defaultValue)
    }
}
