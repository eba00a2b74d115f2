/*
 * A horizontal, non-reversed LinearLayoutManager. Its smooth scrolls run through
 * TargetDurationSmoothScroller, with the manager itself passed as the scroller's direction
 * provider.
 */
package com.cyvenix.app.base

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SmoothScrollLinearLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        val linearSmoothScroller = TargetDurationSmoothScroller(this, recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
