/*
 * Adds a failure notice, with no details, to the page result callback.
 */
package com.cyvenix.app.presentation.main.paging.horizontal

interface ResultCallback<T> : InitialResultCallback<T> {
    fun onError()
}
