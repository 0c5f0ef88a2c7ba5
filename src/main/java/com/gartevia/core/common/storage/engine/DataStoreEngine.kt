package com.gartevia.core.common.storage.engine

import android.content.Context
import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class DataStoreEngine {


    // Blocks the calling thread until the first stored value is read.
    fun getIntData(context: Context, key: String, default: Int): Int {
        return runBlocking {
            // Only the first snapshot is read, so later changes are not observed; an absent key
            // yields default.
            context.getDatastore().data.map {
                it[PreferencesKeys.intKey(key)] ?: default
            }.first()
        }
    }

    /**
     * Same blocking single read as getIntData, under a Long key.
     */
    fun getLongData(context: Context, key: String, default: Long): Long {
        return runBlocking {
            context.getDatastore().data.map {
                it[PreferencesKeys.longKey(key)] ?: default
            }.first()
        }
    }

    fun getStringData(context: Context, key: String, default: String): String {
        return runBlocking {
            context.getDatastore().data.map {
                it[PreferencesKeys.stringKey(key)] ?: default
            }.first()
        }
    }

    suspend fun putBooleanData(context: Context, key: String, value: Boolean) {
        // edit suspends until the new value is written to disk.
        context.getDatastore().edit {
            it[PreferencesKeys.booleanKey(key)] = value
        }
    }

}
