package com.cyvenix.app.base

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Pulls every item but the first over its neighbour by the given dimension, so coupon cards lie
 * stacked on each other.
 */
class OverlapItemDecoration(context: Context, @DimenRes overlapRes: Int) : RecyclerView.ItemDecoration() {
    private val overlap = context.resources.getDimensionPixelSize(overlapRes)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) outRect.bottom = -overlap
    }
}
