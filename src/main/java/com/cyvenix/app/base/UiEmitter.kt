/*
 * Turns a rendezvous channel into a hot shared flow, so UI events from any coroutine reach the
 * current collectors with no replay. Sends go into the channel. The shared flow reads from the
 * channel only while it has at least one collector.
 */
package com.cyvenix.app.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class UiEmitter<T>(private val scope: CoroutineScope): Flow<T> {
    private val channel = Channel<T>()
    private val flow: SharedFlow<T> = channel.receiveAsFlow().shareIn(scope, SharingStarted.WhileSubscribed(), replay = 0)

    suspend fun send(element: T) = channel.send(element)
    fun trySend(element: T) = channel.trySend(element)
    /**
     * Launches in scope so the caller never suspends; the send waits there until a collector takes
     * the element or the scope is cancelled.
     */
    fun enqueueSend(element: T): Job = scope.launch { send(element) }

    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(collector)
    }
}
