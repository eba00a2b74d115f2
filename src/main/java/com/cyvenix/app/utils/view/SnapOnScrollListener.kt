/*
 * Both scroll callbacks feed notifyIfChanged, which asks the snap helper for the snapped view,
 * maps it to an adapter position through the layout manager, and reports it only when it differs
 * from the last reported one; the Behavior decides which callback runs the check.
 */
package com.cyvenix.app.utils.view

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells the listener which page the snap helper settled on, each time that position changes:
 * on every scroll step, or only once the list comes to rest.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    private val behavior: Behavior,
    private val listener: PositionChangeListener
) : RecyclerView.OnScrollListener() {

    enum class Behavior { NOTIFY_ON_SCROLL, NOTIFY_ON_SCROLL_STATE_IDLE }

    interface PositionChangeListener {
        fun onSnapPositionChange(position: Int)
    }

    /**
     * Starting at NO_POSITION means the first snapped view found is always reported, position 0
     * included.
     */
    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) notifyIfChanged(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Dragging and settling states are skipped, so a fling reports only the page it ends on.
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            notifyIfChanged(recyclerView)
        }
    }

    private fun notifyIfChanged(recyclerView: RecyclerView) {
        // With no layout manager or no snap view (e.g. an empty list), snapPosition stays
        // unchanged.
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            listener.onSnapPositionChange(position)
        }
    }
}
