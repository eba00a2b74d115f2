/*
 * Requires a coroutine scope plus a thread-safe, sorted set of string tags.
 */
package com.cyvenix.app.base

import java.util.concurrent.ConcurrentSkipListSet
import kotlinx.coroutines.CoroutineScope

interface DebounceEx {
    val scope: CoroutineScope
    val debounceTags:  ConcurrentSkipListSet<String>
}
