/*
 * Exposes a Preferences flow as a Flow<Float>. Each collect starts a new collection of the source,
 * and every snapshot is mapped through FloatDataCollector.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatDataFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Float,
) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        source.collect(FloatDataCollector(collector, key, defaultValue))
    }
}
