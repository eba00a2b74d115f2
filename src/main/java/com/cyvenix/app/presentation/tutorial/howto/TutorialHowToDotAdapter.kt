/*
 * Draws one dot per tutorial page and marks the dot at position selected. Changing selected
 * rebinds only the old and new dots.
 */
package com.cyvenix.app.presentation.tutorial.howto

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemTutorialHowToDotBinding
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class TutorialHowToDotAdapter : MultiRecyclerAdapter<Int>() {
    init {
        register(::bindDot, ::Holder, R.layout.item_tutorial_how_to_dot)
    }

    var selected: Int = -1
        set(value) {
            if (field != value) {
                val prev = field
                field = value
                // Unit as payload requests a partial rebind of just these positions.
                notifyItemChanged(prev, Unit)
                notifyItemChanged(value, Unit)
            }
        }

    private fun bindDot(holder: Holder, item: Int, pos: Int) {
        // With selected 1, only item 1 is enabled.
        holder.binding.image.isEnabled = item == selected
    }

    fun setCount(count: Int) {
        // Each item equals its position, e.g. count 3 gives [0, 1, 2].
        setData((0 until count).toList(), false)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val binding = ItemTutorialHowToDotBinding.bind(itemView)
    }
}
