/*
 * Binds an item to a view holder only when that holder implements HomePageAdapter.Bindable; other
 * holders are left untouched.
 */
package com.cyvenix.app.presentation.pages.home

import androidx.recyclerview.widget.RecyclerView

private object HomePageAdapterGetBinder : (RecyclerView.ViewHolder, Any, Int) -> Unit {
    override
    fun invoke(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
        if (holder is HomePageAdapter.Bindable<*>) (holder as HomePageAdapter.Bindable<Any>).bind(item, position)
    }
}
