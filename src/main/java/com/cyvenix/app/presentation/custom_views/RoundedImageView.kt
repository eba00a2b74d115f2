/*
 * Image view that draws its image normally, then erases everything outside a rounded rectangle so
 * the corners turn transparent. Corner radii are read once from styled attributes, and each draw
 * rebuilds the clipping path from the current size.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cyvenix.app.R
import com.cyvenix.app.utils.tryUse

class RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    // Clears the pixels outside the rounded rectangle
    private val paint = Paint().apply {
        color = Color.WHITE
        style = Paint.Style.FILL
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }
    /**
     * Eight values, an x and y radius per corner, in the order top-left, top-right, bottom-right,
     * bottom-left that Path.addRoundRect reads.
     */
    private var corners = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
    private var rect = RectF(0f, 0f, 0f, 0f)
    private var path = Path().apply {
        // Inverse fill makes the path cover the area outside the rounded rectangle, which the
        // CLEAR paint then erases.
        toggleInverseFillType()
    }

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0)
            .tryUse {
                // Per-corner radii fall back to the common radius at index 2
                val cornerRadius = getDimension(2, 0f)
                // Example: radius 8dp with only bottom-left set to 0 gives rounded corners
                // everywhere but bottom-left.
                val cornerTopLeft = getDimension(3, cornerRadius)
                val cornerTopRight = getDimension(4, cornerRadius)
                val cornerBottomRight = getDimension(1, cornerRadius)
                val cornerBottomLeft = getDimension(0, cornerRadius)
                corners = floatArrayOf(
                    cornerTopLeft, cornerTopLeft,
                    cornerTopRight, cornerTopRight,
                    cornerBottomRight, cornerBottomRight,
                    cornerBottomLeft, cornerBottomLeft
                )
            }
    }

    fun setCornerPaint(block: (Paint.() -> Unit)) {
        block(paint)
        // Redraw so paint changes take effect.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        path.reset()
        path.addRoundRect(rect, corners, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }
}
