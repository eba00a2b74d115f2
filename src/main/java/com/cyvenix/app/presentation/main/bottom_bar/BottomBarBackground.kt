package com.cyvenix.app.presentation.main.bottom_bar

import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvenix.app.R
import com.cyvenix.app.utils.dpToPx

class BottomBarBackground @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : View(context, attrs, defStyleAttrs) {

    //Shadow color variables
    private val shadowColor: Int = ContextCompat.getColor(context, R.color.transparent)
    private val shadowPath = Path()
    private val path = Path()
    private var shadowPaint: Paint

    //Fill paint
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.ceruleanTwo)
        style = Paint.Style.FILL_AND_STROKE
    }

    private val rect = RectF()
    /**
     * The value is in dp and is converted with dpToPx where it is used.
     */
    private val shadowRadius = 2

    private val radius = 40.dpToPx()

    init {

        shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
            // The gradient spans only the top 4px vertically. CLAMP keeps the end colour below
            // that.
            shader = LinearGradient(
                0f,
                0f,
                0f,
                4f,
                intArrayOf(ContextCompat.getColor(context, R.color.transparent), shadowColor),
                floatArrayOf(0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //Draw the top edge up to the rounded top right corner,
        //then the corner arc, and back to the left edge
        with(shadowPath) {
                reset()
                //Move to starting origin
                moveTo(0f, 0f)
                //Draw line along the top edge to where the corner arc begins
                lineTo((measuredWidth - radius), 0f)

                rect.apply {
                    left = measuredWidth - radius
                    top = 0f
                    right = measuredWidth.toFloat()
                    bottom = radius
                }

                // The oval is radius wide, so the corner rounds with radius/2. With radius =
                // 120px, the arc runs from (w-60, 0) to (w, 60), and arcTo bridges the straight
                // gap from (w-120, 0).
                arcTo(rect, 270f, 90f)
                lineTo(0f, radius)
                //Close path to prevent further drawing
                close()
        }


        //The path to apply fill paint to
        with(path){
            reset()
            //Move to bottom right corner
            moveTo(measuredWidth.toFloat(), measuredHeight.toFloat())
            //Draw line to bottom left corner
            lineTo(0f, measuredHeight.toFloat())
            //Draw line to top left corner, below the shadow
            lineTo(0f, shadowRadius.dpToPx())

            // The fill starts shadowRadius dp below the top, which leaves the band above it to the
            // shadow path.
            lineTo((measuredWidth - radius), shadowRadius.dpToPx())

            rect.apply {
                left = measuredWidth - radius
                top = shadowRadius.dpToPx()
                right = measuredWidth.toFloat()
                bottom = radius + shadowRadius.dpToPx()
            }

            arcTo(rect, 270f, 90f)
            lineTo(measuredWidth.toFloat(), measuredHeight.toFloat())
            close()
        }

        //Draw both paths
        canvas.drawPath(shadowPath, shadowPaint)
        // Drawn after the shadow so the fill covers any overlap.
        canvas.drawPath(path, paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The size that super.onMeasure measured is the desired size, which the spec then limits.
        setMeasuredDimension(
            measureDimension(measuredWidth, widthMeasureSpec),
            measureDimension(measuredHeight, heightMeasureSpec)
        )
    }

    private fun measureDimension(desiredSize: Int, measureSpec: Int): Int {
        var result = desiredSize

        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)

        when (specMode) {
            // EXACTLY uses the spec size, AT_MOST clamps it (desired 300, max 200 gives 200), and
            // UNSPECIFIED keeps the desired size.
            MeasureSpec.EXACTLY -> result = specSize
            MeasureSpec.AT_MOST -> result = Math.min(result, specSize)
        }

        return result
    }
}
