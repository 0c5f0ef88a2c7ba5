/*
 * Reads one Boolean value a single time from the shared DataStore.
 */
package com.gartevia.core.common.storage.engine

import android.content.Context
import kotlinx.coroutines.flow.first

suspend fun readBooleanData(context: Context, key: String, defaultValue: Boolean): Boolean {
    // first() waits for one snapshot, then stops collecting.
    return BooleanDataFlow(
        source = DataStoreEngine.getDatastore(context).data,
        key = key,
        defaultValue = defaultValue,
    ).first()
}
