package com.obridex.mod.v2.events

/**
 * Marks an interface whose calls can be delivered through [Event.Bus].
 */
interface Listener
