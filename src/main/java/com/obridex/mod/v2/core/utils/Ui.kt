package com.obridex.mod.v2.core.utils

import android.content.Context
import android.graphics.Point
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.obridex.mod.v2.core.IM
import kotlin.math.roundToInt

object Ui {

    /**
     * Rounded to the nearest pixel (negative values too), for margins and sizes.
     */
    fun toPx(dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, IM.resources().displayMetrics).roundToInt()

    fun dpToPx(dp: Float): Int = toPx(dp)

    fun hideSoftInput(view: View) {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Null when the view is not attached to a window, as it then has no place on screen.
     */
    fun getPositionOnScreen(view: View): Point? {
        if (!view.isAttachedToWindow) return null
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        return Point(location[0], location[1])
    }
}
