/*
 * LinearLayout that shows or hides itself with an automatic transition; isExpanded records the
 * last call, and toggle picks expand or collapse from it.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

class ExpandableLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starts false whatever the initial visibility is, so the first toggle always expands.
     */
    var isExpanded: Boolean = false

    fun expand() {
        // The delayed transition must begin before visibility changes so that the change is
        // animated.
        TransitionManager.beginDelayedTransition(this)
        this.visibility = View.VISIBLE
        isExpanded = true
    }

    fun collapse() {
        TransitionManager.beginDelayedTransition(this)
        isExpanded = false
        this.visibility = View.GONE
    }

    fun toggle() {
        if(isExpanded) {
            collapse()
        } else {
            expand()
        }
    }
}
