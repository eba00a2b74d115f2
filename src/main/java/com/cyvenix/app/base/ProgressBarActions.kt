/*
 * A listener contract to show or hide a progress bar.
 */
package com.cyvenix.app.base

import com.obridex.mod.v2.events.Listener

interface ProgressBarActions : Listener {
    fun setProgressBar(visible: Boolean)
}
