/*
 * Extensions on ListenableFuture that turn any failure into null and move the waiting off the
 * caller's thread.
 */
@file:JvmName("ExecutorKt")

package pl.mivolix.messageexpertcore.domain.util.concurrency

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit

internal fun <T> ListenableFuture<T>.addUiListener(result: (result: T?) -> Unit): ListenableFuture<T> {
    this.addListener({ result.invoke(this.getOrNull()) }, Executor.uiExecutor)
    return this
}

/**
 * The wait is bounded only when both timeout and unit are given; any exception, including a
 * timeout, gives null.
 */
internal fun <T> ListenableFuture<T>.getOrNull(timeout: Long? = null, unit: TimeUnit? = null): T? =
    try {
        if (timeout != null && unit != null) this.get(timeout, unit) else this.get()
    } catch (e: Exception) {
        null
    }

internal fun <T> ListenableFuture<T>.waitForCompletion() {
    this.getOrNull()
}

/**
 * Holds one background pool thread until the future finishes, and discards the result.
 */
internal fun ListenableFuture<*>.justExecute() {
    Executor.onBackground { this.waitForCompletion() }
}
