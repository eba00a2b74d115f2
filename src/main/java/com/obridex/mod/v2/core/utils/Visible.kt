package com.obridex.mod.v2.core.utils

import android.view.View

/**
 * VISIBLE or GONE; a null view (e.g. a binding that is gone) is ignored.
 */
fun View?.visible(show: Boolean) {
    this?.visibility = if (show) View.VISIBLE else View.GONE
}
