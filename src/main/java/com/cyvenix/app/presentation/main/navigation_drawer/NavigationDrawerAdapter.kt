/*
 * Binds a list of MenuItem values to rows inflated from list_item_navigation_drawer_menu, setting
 * each row's title from the item's string resource. Each view holder creates its view binding once
 * and reuses it on every later bind.
 */
package com.cyvenix.app.presentation.main.navigation_drawer

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ListItemNavigationDrawerMenuBinding
import com.obridex.mod.v2.integrations.recycler.RecyclerAdapter

class NavigationDrawerAdapter : RecyclerAdapter<MenuItem, NavigationDrawerAdapter.Vh>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Vh {
        return Vh(inflate(parent, R.layout.list_item_navigation_drawer_menu))
    }

    override fun onBindViewHolder(holder: Vh, item: MenuItem, position: Int) = holder.binding.run {
        itemTitle.text = root.resources.getString(item.stringRes)
    }

    class Vh(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ListItemNavigationDrawerMenuBinding.bind(itemView)
    }

    /**
     * Ids are the row position, so an item's id changes when rows above it are added or removed.
     */
    override fun getItemId(position: Int): Long = position.toLong()
}
