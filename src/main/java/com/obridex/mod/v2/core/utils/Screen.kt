package com.obridex.mod.v2.core.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.obridex.mod.v2.core.IM

/**
 * Sizes in pixels, read on each access so they follow rotation and window changes.
 */
object Screen {

    /**
     * The whole display, system bars included, so "screen height minus visible frame bottom"
     * gives the height covered by the soft keyboard.
     */
    @Suppress("DEPRECATION")
    val screenSize: Point
        get() = Point().also {
            (IM.context().getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(it)
        }

    /**
     * The window of the activity in front; before it is laid out, or with no activity, the
     * application's display area.
     */
    val activitySize: Point
        get() {
            val decor = IM.activity()?.window?.decorView
            if (decor != null && decor.width > 0 && decor.height > 0) return Point(decor.width, decor.height)
            val metrics = IM.resources().displayMetrics
            return Point(metrics.widthPixels, metrics.heightPixels)
        }
}
