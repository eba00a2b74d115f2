/*
 * A listener contract that takes a callback, which is given a BaseActivity to act on.
 */
package com.cyvenix.app.base

import com.obridex.mod.v2.events.Listener

interface RunWithActivity : Listener {
    fun runWithActivity(event: (BaseActivity) -> Unit)
}
