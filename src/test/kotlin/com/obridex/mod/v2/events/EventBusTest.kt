/*
 * Exercises Event.Bus. Its post returns an object implementing a listener interface, and calls on
 * that object are forwarded to the listeners registered for the interface. The first test traces
 * which calls reach which listener as listeners are added, removed and replaced with
 * registerSingle. The second checks calls that return values, both with no listener and with one.
 */
package com.obridex.mod.v2.events

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

class EventBusTest {

    interface Greeter : Listener {
        fun greet(name: String)
    }

    interface Asker : Listener {
        fun isOpen(): Boolean
        fun count(): Int
        fun name(): String?
    }

    private class Recorder : Greeter {
        val got = mutableListOf<String>()
        override fun greet(name: String) {
            got += name
        }
    }

    @Test
    fun `a call reaches every listener, registerSingle replaces them, unregister stops delivery`() {
        val (a, b, c) = listOf(Recorder(), Recorder(), Recorder())
        Event.Bus.register(Greeter::class.java, a)
        Event.Bus.register(Greeter::class.java, b)
        // The reified post<Greeter>() and post(Greeter::class.java) reach the same registrations.
        Event.Bus.post<Greeter>().greet("one")

        Event.Bus.unregister(Greeter::class.java, a)
        Event.Bus.post(Greeter::class.java).greet("two")

        // registerSingle drops b, so "three" reaches only c.
        Event.Bus.registerSingle(Greeter::class.java, c)
        Event.Bus.post(Greeter::class.java).greet("three")
        Event.Bus.unregister(Greeter::class.java, c)
        // With c gone no listener is registered, so "four" is delivered to nobody.
        Event.Bus.post(Greeter::class.java).greet("four")

        assertEquals(listOf("one"), a.got)
        assertEquals(listOf("one", "two"), b.got)
        assertEquals(listOf("three"), c.got)
    }

    @Test
    fun `a call with a result returns the listener's result, or the default when none is registered`() {
        // The object is taken before any listener exists and is reused afterwards, so each call
        // looks up the current listeners instead of those present at post time.
        val asker = Event.Bus.post<Asker>()
        // With no listener the calls return false, 0 and null.
        assertFalse(asker.isOpen())
        assertEquals(0, asker.count())
        assertNull(asker.name())

        val listener = object : Asker {
            override fun isOpen() = true
            override fun count() = 3
            override fun name() = "drawer"
        }
        Event.Bus.register(Asker::class.java, listener)
        try {
            assertEquals(Triple(true, 3, "drawer"), Triple(asker.isOpen(), asker.count(), asker.name()))
        } finally {
            // The bus outlives the test, so the listener is removed in finally even if the
            // assertion fails.
            Event.Bus.unregister(Asker::class.java, listener)
        }
    }
}
