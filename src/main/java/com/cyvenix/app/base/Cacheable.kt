package com.cyvenix.app.base

/**
 * This interface adds possibility to save content in cache
 */
interface Cacheable {
    /**
     * Takes no arguments, so implementers save their own current state.
     */
    fun saveToCache()
}
