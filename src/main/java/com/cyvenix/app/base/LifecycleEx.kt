package com.cyvenix.app.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Work that runs only while the screen is resumed: it starts on each resume and is cancelled on
 * pause, so no state or effect is applied to a screen in the background. A fragment uses its view's
 * lifecycle, so nothing outlives the view.
 */
interface LifecycleEx {

    private val resumedOwner: LifecycleOwner
        get() = (this as? Fragment)?.viewLifecycleOwner ?: this as LifecycleOwner

    fun <T> collectOnResumed(flow: Flow<T>, action: suspend (T) -> Unit): Job =
        repeatOnResumed { flow.collect { action(it) } }

    fun repeatOnResumed(block: suspend CoroutineScope.() -> Unit): Job {
        val owner = resumedOwner
        return owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.RESUMED, block) }
    }
}
