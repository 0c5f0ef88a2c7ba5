/*
 * Reads one Double value a single time from the shared DataStore.
 */
package com.gartevia.core.common.storage.engine

import android.content.Context
import kotlinx.coroutines.flow.first

suspend fun readDoubleData(context: Context, key: String, defaultValue: Double): Double {
    // first() waits for one snapshot, then stops collecting.
    return DoubleDataFlow(
        source = DataStoreEngine.getDatastore(context).data,
        key = key,
        defaultValue = defaultValue,
    ).first()
}
