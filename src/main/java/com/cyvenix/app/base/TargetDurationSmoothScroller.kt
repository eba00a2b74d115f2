/*
 * A LinearSmoothScroller that takes its scroll direction from a supplied provider and sets its
 * speed from the screen density.
 */
package com.cyvenix.app.base

import android.content.Context
import android.graphics.PointF
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class TargetDurationSmoothScroller(
    private val scrollVectorProvider: RecyclerView.SmoothScroller.ScrollVectorProvider,
    context: Context
) : LinearSmoothScroller(context) {

    override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
        return scrollVectorProvider.computeScrollVectorForPosition(targetPosition)
    }

    /**
     * Returns milliseconds per pixel, so a larger value scrolls more slowly. At 160 dpi this gives
     * 0.625 ms per pixel, and at 420 dpi about 0.24 ms, so the time to cross one inch stays about
     * the same.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Speed scaled by screen density
        return 100f / displayMetrics.densityDpi
    }
}
