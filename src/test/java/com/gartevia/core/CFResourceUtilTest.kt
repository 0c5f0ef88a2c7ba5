/*
 * Resolves resources by name in the Robolectric application: a string's text, a dimen's generated
 * id, and 0 for a layout name that does not exist.
 */
package com.gartevia.core

import com.gartevia.core.common.utils.CFResourceUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CFResourceUtilTest {

    @Test
    fun findsAppResourcesByName() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("初始化未完成，请稍后再试", CFResourceUtil.getString(app, "cf_init_incomplete"))
        assertEquals(0x7f070097, CFResourceUtil.getDimenId(app, "dp_10"))
        assertEquals(0, CFResourceUtil.getLayoutId(app, "no_such_layout"))
    }
}
