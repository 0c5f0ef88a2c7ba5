/*
 * Checks that StorageUtil over the MMKVEngine instance reads back a value of each type, plus a
 * String, under its own key, and that reading an absent key returns the default given. Robolectric
 * supplies the application Context that init and every call take.
 */
package com.gartevia.core

import com.gartevia.core.common.storage.StorageUtil
import com.gartevia.core.common.storage.engine.MMKVEngine
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StorageUtilTest {

    @Test
    fun valuesOfEachTypeReadBackThroughMMKVEngine() {
        val app = RuntimeEnvironment.getApplication()
        val storage = StorageUtil(MMKVEngine.getInstance())
        // init runs once with the application before the first put; every later call passes the
        // same Context.
        storage.init(app)
        storage.putInt(app, "i", 42)
        // 1L shl 40 is 1099511627776, beyond the Int range, so a value cut to 32 bits on the way
        // would fail the read below.
        storage.putLong(app, "l", 1L shl 40)
        storage.putString(app, "s", "令牌")
        storage.putBoolean(app, "b", true)
        storage.putFloat(app, "f", 1.5f)
        storage.putDouble(app, "d", 0.1)
        assertEquals(42, storage.getInt(app, "i"))
        assertEquals(1L shl 40, storage.getLong(app, "l"))
        assertEquals("令牌", storage.getString(app, "s"))
        assertEquals(true, storage.getBoolean(app, "b"))
        assertEquals(1.5f, storage.getFloat(app, "f"), 0f)
        // A delta of 0.0 requires exact equality; 0.1 has no exact binary form, so a round trip
        // through Float would not match.
        assertEquals(0.1, storage.getDouble(app, "d"), 0.0)
        assertEquals("none", storage.getString(app, "missing", "none"))
        assertEquals(7, storage.getInt(app, "missing", 7))
    }
}
