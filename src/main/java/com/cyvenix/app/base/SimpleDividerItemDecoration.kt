/*
 * Draws a colored band over the list, below every attached child, spanning the width between the
 * RecyclerView's left and right padding. Height and color are resolved once from resources.
 */
package com.cyvenix.app.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

open class SimpleDividerItemDecoration(context: Context, heightRes: Int, colorRes: Int) : RecyclerView.ItemDecoration() {
    private val paint: Paint = Paint().apply { isAntiAlias = true }
    private val height = context.resources.getDimension(heightRes).toInt()
    private val color = ContextCompat.getColor(context, colorRes)

    override fun onDrawOver(c: Canvas, parent: RecyclerView) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)

            val params = child.layoutParams as RecyclerView.LayoutParams
            // The band starts just past the child's bottom margin. For example, a child bottom of
            // 200 with a margin of 4 gives a band from 204 to 204 plus height.
            val top = child.bottom + params.bottomMargin
            val bottom = top + height

            paint.color = color
            c.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), paint)
        }
    }
}
