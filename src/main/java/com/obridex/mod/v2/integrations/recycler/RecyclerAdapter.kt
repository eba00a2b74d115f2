package com.obridex.mod.v2.integrations.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter of one row kind over [data]; subclasses bind with the item already looked up.
 */
abstract class RecyclerAdapter<T, VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    /**
     * Every assignment refreshes all rows.
     */
    var data: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    abstract fun onBindViewHolder(holder: VH, item: T, position: Int)

    final override fun onBindViewHolder(holder: VH, position: Int) = onBindViewHolder(holder, data[position], position)

    override fun getItemCount(): Int = data.size

    /**
     * Not attached: RecyclerView attaches the row itself, with this parent's layout params.
     */
    protected fun inflate(parent: ViewGroup, @LayoutRes layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)
}
