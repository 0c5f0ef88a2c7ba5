/*
 * Stores typed key-value pairs in one Preferences DataStore file, "cf_data_store", held in a
 * process-wide singleton, and exposes them through a blocking interface. Each put wraps a
 * suspending DataStore edit in runBlocking. Each get blocks until the first snapshot of the data
 * flow arrives and returns the caller's default when the key is absent. Because init does nothing,
 * callers can use the engine straight after getInstance.
 */
package com.gartevia.core.common.storage.engine

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import com.gartevia.core.common.inf.ICFStorageEngine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

class DataStoreEngine private constructor() : ICFStorageEngine {

    companion object {

        /**
         * The delegate yields one DataStore per process for this file name, and DataStore does not
         * allow two active instances on the same file.
         */
        private val Context.datastore: DataStore< Preferences> by preferencesDataStore(name = "cf_data_store")

        @Volatile
        private var instance: DataStoreEngine? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): DataStoreEngine {
            // @Synchronized makes the check and the creation one step, so two threads calling this
            // first still share a single engine.
            instance = instance ?: DataStoreEngine()
            return instance!!
        }

        /**
         * The JVM name keeps this function apart from the generated getter of the private
         * datastore extension property, which has the same JVM signature inside the companion.
         */
        @JvmName("datastoreOf")
        fun getDatastore(context: Context): DataStore<Preferences> = context.datastore
    }

    /**
     * Returns the same companion-held store, so the public get and put functions below use the
     * same file as the private ones.
     */
    private fun Context.getDatastore() = datastore

    /**
     * The store name is fixed by the delegate, so the name argument has no effect.
     */
    override fun init(context: Context, name: String) {
        //ignored
    }
    override fun putInt(context: Context, key: String, value: Int) {
        // The caller waits until the edit has been written, so a get made right after this returns
        // the new value.
        runBlocking {
            putIntData(context, key, value)
        }
    }
    override fun getInt(context: Context, key: String, defaultValue: Int): Int {
        return getIntData(context, key, defaultValue)
    }
    override fun putLong(context: Context, key: String, value: Long) {
        runBlocking {
            putLongData(context, key, value)
        }
    }
    override fun getLong(context: Context, key: String, defaultValue: Long): Long {
      return getLongData(context, key, defaultValue)
    }

    override fun putString(context: Context, key: String, value: String) {
        runBlocking {
            putStringData(context, key, value)
        }
    }

    override fun getString(context: Context, key: String, default: String): String {
      return  getStringData(context, key, default)
    }

    /**
     * Goes through the public suspend putBooleanData rather than a private helper, and blocks
     * around it like the other puts.
     */
    override fun putBoolean(context: Context, key: String, value: Boolean) {
        runBlocking {
            putBooleanData(context, key, value)
        }
    }

    override fun getBoolean(context: Context, key: String, defaultValue: Boolean): Boolean {
       return getBooleanData(context, key, defaultValue)
    }

    override fun putFloat(context: Context, key: String, value: Float) {
        runBlocking {
            putFloatData(context, key, value)
        }
    }

    override fun getFloat(context: Context, key: String, defaultValue: Float): Float {
        return getFloatData(context, key, defaultValue)
    }

    override fun putDouble(context: Context, key: String, value: Double) {
        runBlocking {
            putDoubleData(context, key, value)
        }
    }

    override fun getDouble(context: Context, key: String, defaultValue: Double): Double {
       return getDoubleData(context, key, defaultValue)
    }

    /**
     * Each edit is an atomic read-modify-write of the whole file. The Preferences snapshot it
     * returns is dropped by the Unit-returning put wrappers.
     */
    private suspend fun putIntData(context: Context, key: String, value: Int) =
        context.datastore.edit { it[intPreferencesKey(key)] = value }
    private suspend fun putLongData(context: Context, key: String, value: Long) =
        context.datastore.edit { it[longPreferencesKey(key)] = value }
    private suspend fun putStringData(context: Context, key: String, value: String) =
        context.datastore.edit { it[stringPreferencesKey(key)] = value }
    private suspend fun putFloatData(context: Context, key: String, value: Float) =
        context.datastore.edit { it[floatPreferencesKey(key)] = value }
    private suspend fun putDoubleData(context: Context, key: String, value: Double) =
        context.datastore.edit { it[doublePreferencesKey(key)] = value }

    /**
     * map then first reads only the current snapshot and cancels the flow, so later changes are
     * not observed. A missing key yields defaultValue.
     */
    private fun getBooleanData(context: Context, key: String, defaultValue: Boolean = false) = runBlocking {
        context.datastore.data.map { it[booleanPreferencesKey(key)] ?: defaultValue }.first()
    }
    private fun getFloatData(context: Context, key: String, defaultValue: Float = 0f) = runBlocking {
        context.datastore.data.map { it[floatPreferencesKey(key)] ?: defaultValue }.first()
    }
    private fun getDoubleData(context: Context, key: String, defaultValue: Double = 0.0) = runBlocking {
        context.datastore.data.map { it[doublePreferencesKey(key)] ?: defaultValue }.first()
    }

    // Blocks the calling thread until the first stored value is read.
    fun getIntData(context: Context, key: String, default: Int): Int {
        return runBlocking {
            context.getDatastore().data.map {
                it[intPreferencesKey(key)] ?: default
            }.first()
        }
    }

    /**
     * If "count" was stored as 5L this returns 5, and if it was never written it returns the given
     * default, for example -1L.
     */
    fun getLongData(context: Context, key: String, default: Long): Long {
        return runBlocking {
            context.getDatastore().data.map {
                it[longPreferencesKey(key)] ?: default
            }.first()
        }
    }

    /**
     * An empty string that was stored is returned as is, because only a missing key falls back to
     * the default.
     */
    fun getStringData(context: Context, key: String, default: String): String {
        return runBlocking {
            context.getDatastore().data.map {
                it[stringPreferencesKey(key)] ?: default
            }.first()
        }
    }

    /**
     * As a suspend function, coroutine callers can write without blocking a thread.
     */
    suspend fun putBooleanData(context: Context, key: String, value: Boolean) {
        context.getDatastore().edit {
            it[booleanPreferencesKey(key)] = value
        }
    }
}
