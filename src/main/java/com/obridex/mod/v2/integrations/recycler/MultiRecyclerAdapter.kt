package com.obridex.mod.v2.integrations.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * An adapter for lists that mix item kinds: each [register] call adds a row kind (layout, holder,
 * binder) and a [check] that picks the items it shows. The view type of an item is the index of
 * the first registration whose check accepts it, so registration order matters.
 */
open class MultiRecyclerAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class Registration<T>(
        val bind: (RecyclerView.ViewHolder, Any?, Int) -> Unit,
        val create: (View) -> RecyclerView.ViewHolder,
        val layout: Int,
        val check: (T) -> Boolean
    )

    private val registrations = mutableListOf<Registration<T>>()

    private var items: List<T> = emptyList()

    val data: List<T>
        get() = items

    /**
     * When true, [setData] tells the list only what changed between the old and new items
     * (compared with equals), so rows that stay are neither rebound nor flicker.
     */
    var useDiffUtil = false

    /**
     * [bind] gets the item cast to [I]; [check] must only accept items of that type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <I, VH : RecyclerView.ViewHolder> register(
        bind: (VH, I, Int) -> Unit,
        create: (View) -> VH,
        @LayoutRes layout: Int,
        check: (T) -> Boolean = { true }
    ) {
        registrations += Registration({ holder, item, position -> bind(holder as VH, item as I, position) }, create, layout, check)
    }

    /**
     * Keeps the list as given (no copy) and refreshes the rows. The pages that pass [notify] false
     * rely on their rows being redrawn all the same (nothing else refreshes them), so false only
     * rules out the item-by-item [useDiffUtil] update: every row is redrawn.
     */
    fun setData(data: List<T>, notify: Boolean = true) {
        val old = items
        items = data
        if (!notify || !useDiffUtil) return notifyDataSetChanged()
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = data.size
            override fun areItemsTheSame(oldPosition: Int, newPosition: Int) = old[oldPosition] == data[newPosition]
            override fun areContentsTheSame(oldPosition: Int, newPosition: Int) = true
        }).dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = items.size

    /**
     * Throws for an item no registration accepts, as such an item has no row to show it.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = registrations.indexOfFirst { it.check(item) }
        check(type >= 0) { "No registration accepts ${item?.javaClass?.name} at $position" }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val registration = registrations[viewType]
        return registration.create(LayoutInflater.from(parent.context).inflate(registration.layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        registrations[holder.itemViewType].bind(holder, items[position], position)
    }
}
