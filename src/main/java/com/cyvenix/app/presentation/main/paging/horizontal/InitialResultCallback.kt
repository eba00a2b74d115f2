/*
 * Receives a loaded page together with the total page count.
 */
package com.cyvenix.app.presentation.main.paging.horizontal

interface InitialResultCallback<T> {
    fun onResult(totalPages: Long, currentPage: Page<T>)
}
