package com.cyvenix.app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * How long a tag stays taken after its block ends, so a double tap runs the action once.
 */
private const val DEBOUNCE_MS = 300L

/**
 * Runs block unless a block with the same tag is running or ended less than [DEBOUNCE_MS] ago.
 * Returns the launched job, or null when the call was dropped.
 */
fun DebounceEx.launchWithDebounce(tag: String, block: suspend CoroutineScope.() -> Unit): Job? {
    if (!debounceTags.add(tag)) return null
    return scope.launch {
        try {
            block()
        } finally {
            scope.launch {
                delay(DEBOUNCE_MS)
                debounceTags.remove(tag)
            }
        }
    }
}
