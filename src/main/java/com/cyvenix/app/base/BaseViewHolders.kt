/*
 * Registers two placeholder rows on a MultiRecyclerAdapter. Each registration pairs a binder that
 * does nothing, a holder constructor and a layout with a type check on the item.
 */
package com.cyvenix.app.base

import com.cyvenix.app.R
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

fun MultiRecyclerAdapter<Any>.registerSpaceViewHolder() {
    register(::bindEmpty, ::SpacerViewHolder, R.layout.item_spacer) { it is SpacerItem }
}

/**
 * The body is empty, so the spacer's id and position are ignored and the layout is shown
 * unchanged.
 */
private fun bindEmpty(vh: SpacerViewHolder, item: SpacerItem, position: Int) {}

fun MultiRecyclerAdapter<Any>.registerEmptyDataViewHolder() {
    register(::bindEmptyData, ::EmptyDataViewHolder, R.layout.item_empty) { it is EmptyDataItem }
}

private fun bindEmptyData(vh: EmptyDataViewHolder, item: EmptyDataItem, position: Int) {}
