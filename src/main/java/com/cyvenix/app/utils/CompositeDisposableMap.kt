package com.cyvenix.app.utils

import io.reactivex.disposables.Disposable

/**
 * One running request per key (a coupon id), so a second tap on the same coupon can tell whether
 * the first activation is still running.
 */
class CompositeDisposableMap {
    private val disposables = HashMap<Int, Disposable>()

    @Synchronized
    fun add(key: Int, disposable: Disposable) {
        disposables.put(key, disposable)?.dispose()
    }

    /**
     * True when nothing runs for the key: none was added, or the added one is done.
     */
    @Synchronized
    fun isDisposed(key: Int): Boolean = disposables[key]?.isDisposed ?: true

    @Synchronized
    fun dispose() {
        disposables.values.forEach { it.dispose() }
        disposables.clear()
    }
}
