/*
 * Exposes a Preferences flow as a Flow<Boolean>. Each collect starts a new collection of the
 * source, and every snapshot is mapped through BooleanDataCollector.
 */
package com.gartevia.core.common.storage.engine

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class BooleanDataFlow(
    private val source: Flow<Preferences>,
    private val key: String,
    private val defaultValue: Boolean,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanDataCollector(collector, key, defaultValue))
    }
}
