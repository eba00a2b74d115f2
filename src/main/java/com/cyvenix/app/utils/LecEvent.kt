package com.cyvenix.app.utils

/**
 * A LiveData value that a screen handles once: after a configuration change the observer gets the
 * value again, but the list or status it carries is not applied twice.
 */
class LecEvent<T>(val data: T) {
    private var handled = false

    /**
     * Runs block unless the event was handled; block returns true to mark it handled.
     */
    fun receiveIfNotHandled(block: (T) -> Boolean) {
        if (!handled) handled = block(data)
    }
}
