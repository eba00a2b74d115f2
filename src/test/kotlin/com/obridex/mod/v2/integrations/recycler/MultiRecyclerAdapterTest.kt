/*
 * Registers two item kinds on a MultiRecyclerAdapter: strings bound into TextVH, and ints bound
 * through NumberVH.bind, both inflating the platform simple_list_item_1 layout. The test creates
 * and binds a holder for each position of a mixed list and records the view type and the text each
 * holder shows.
 */
package com.obridex.mod.v2.integrations.recycler

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultiRecyclerAdapterTest {

    class TextVH(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(android.R.id.text1)
    }

    class NumberVH(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(android.R.id.text1)
        fun bind(number: Int, position: Int) {
            // Writes the number and the adapter position, so the binding of the position is
            // visible in the result.
            text.text = "#$number@$position"
        }
    }

    private class Adapter : MultiRecyclerAdapter<Any>() {
        init {
            // The first registration gets view type 0 and the second gets 1, as the expected pairs
            // show.
            register({ vh: TextVH, item: String, _ -> vh.text.text = item }, ::TextVH, android.R.layout.simple_list_item_1) { it is String }
            register<Int, NumberVH>(bind = NumberVH::bind, create = ::NumberVH, layout = android.R.layout.simple_list_item_1, check = { it is Int })
        }
    }

    @Test
    fun `the view type comes from the first matching check and the holder binds its item`() {
        val adapter = Adapter().apply { setData(listOf("a", 7, "b")) }
        val parent = FrameLayout(RuntimeEnvironment.getApplication())

        val texts = adapter.data.indices.map { position ->
            val holder = adapter.createViewHolder(parent, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemViewType to (holder.itemView.findViewById<TextView>(android.R.id.text1).text.toString())
        }

        // 7 at position 1 binds as #7@1, and both strings get type 0.
        assertEquals(listOf(0 to "a", 1 to "#7@1", 0 to "b"), texts)
    }
}
