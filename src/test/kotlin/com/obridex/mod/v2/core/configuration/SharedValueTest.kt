/*
 * Checks that SharedLongValue, SharedStringValue and SharedBoolValue keep values under their keys.
 * Values written through one instance, by property, by setter or through a delegated var, must be
 * read back through fresh instances with the same key. A key never written returns the initial
 * value passed to the constructor.
 */
package com.obridex.mod.v2.core.configuration

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SharedValueTest {

    @Test
    fun `a written value is read back by a new instance, an unwritten one reads initial`() {
        SharedLongValue(0, "test.long").value = 42
        SharedStringValue("", "test.string").setValue("abc")
        var flag by SharedBoolValue(false, "test.flag")
        flag = true

        assertEquals(42L, SharedLongValue(0, "test.long").value)
        assertEquals("abc", SharedStringValue("", "test.string").getValue())
        assertEquals(true, SharedBoolValue(false, "test.flag").value)
        assertEquals(-1L, SharedValue<Long>(-1, "test.unset").value)
    }
}
