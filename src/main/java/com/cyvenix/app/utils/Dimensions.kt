package com.cyvenix.app.utils

import android.content.res.Resources
import android.content.res.TypedArray
import android.util.TypedValue

/**
 * Density-independent pixels to pixels at the screen's density, for drawing code.
 */
fun Int.dpToPx(): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), Resources.getSystem().displayMetrics)

/**
 * Whole pixels, for scroll offsets.
 */
@JvmName("dpToPxInt")
fun dpToPx(dp: Int): Int = dp.dpToPx().toInt()

/**
 * Reads the attributes and recycles the array even when reading throws.
 */
inline fun <R> TypedArray.tryUse(block: TypedArray.() -> R): R =
    try {
        block()
    } finally {
        recycle()
    }
