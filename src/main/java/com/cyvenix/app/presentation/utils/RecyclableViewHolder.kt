/*
 * Optional hook called when a holder is recycled; defaults to doing nothing.
 */
package com.cyvenix.app.presentation.utils

interface RecyclableViewHolder {
    fun onViewRecycled() = Unit
}
