/*
 * Reads one Float value a single time from the shared DataStore.
 */
package com.gartevia.core.common.storage.engine

import android.content.Context
import kotlinx.coroutines.flow.first

suspend fun readFloatData(context: Context, key: String, defaultValue: Float): Float {
    // first() waits for one snapshot, then stops collecting.
    return FloatDataFlow(
        source = DataStoreEngine.getDatastore(context).data,
        key = key,
        defaultValue = defaultValue,
    ).first()
}
