/*
 * Exposes a Preferences flow as a Flow<Double>. Each collect starts a new collection of the
 * source, and every snapshot is mapped through DoubleDataCollector.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleDataFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Double,
) : Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        source.collect(DoubleDataCollector(collector, key, defaultValue))
    }
}
