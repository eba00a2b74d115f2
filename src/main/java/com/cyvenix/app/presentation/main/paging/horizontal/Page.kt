/*
 * One page of items, linked back to the page loaded before it.
 */
package com.cyvenix.app.presentation.main.paging.horizontal

data class Page<T>(
    val index: Int,
    val previous: Page<T>?,
    val key: T?,
    val items: MutableList<T>
) {
    val isFirst = index == 0

    fun removeItem(index: Int): MutableList<T> {
        items.removeAt(index)
        return items
    }
}
