/*
 * Generic RecyclerView adapter base backed by a replaceable item list, which leaves subclasses
 * only view holder creation and item-aware binding.
 */
package com.cyvenix.app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter<ITEM, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    var items: List<ITEM> = listOf()
        set(value) {
            // Every assignment triggers a full notifyDataSetChanged, so even an identical list
            // rebinds all rows.
            field = value; notifyDataSetChanged();
        }

    override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, getItem(position), position)

    override fun getItemCount() = items.size

    fun getItem(position: Int) = items[position]

    abstract fun onBindViewHolder(holder: VH, item: ITEM, position: Int)

    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    fun inflate(parent: ViewGroup, @LayoutRes id: Int): View = LayoutInflater.from(parent.context).inflate(id, parent, false)
}
