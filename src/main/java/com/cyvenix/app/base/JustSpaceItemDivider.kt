/*
 * Adds blank space after every RecyclerView item, including the last, without drawing anything.
 * The padding dimension is read once. It becomes the bottom offset in VERTICAL mode or the right
 * offset in HORIZONTAL mode.
 */
package com.cyvenix.app.base

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class JustSpaceItemDivider(context: Context,
                           paddingRes: Int,
                           val orientation: Orientation = Orientation.VERTICAL) : RecyclerView.ItemDecoration() {

    enum class Orientation { VERTICAL, HORIZONTAL }

    /**
     * getDimension returns pixels as a Float, and toInt truncates them, so 8.75px becomes 8.
     */
    private val padding = context.resources.getDimension(paddingRes).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        when (orientation) {
            Orientation.VERTICAL -> {
                outRect.bottom = padding
            }
            Orientation.HORIZONTAL -> {
                outRect.right = padding
            }
        }
    }
}
