/*
 * Clips its background color and all child drawing to a rectangle whose four corners each take
 * their own radius, set from XML attributes or from code. Each radius and color setter redraws
 * only when the value changes and doInvalidate is on. The init block and configurate switch that
 * flag off, so a batch of changes costs at most one redraw. dispatchDraw rebuilds the path from
 * the canvas size on every frame, before the children draw.
 */
package com.cyvenix.app.presentation.custom_views.rounded

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Region
import android.util.AttributeSet
import android.widget.FrameLayout
import com.cyvenix.app.R

class RoundedFrameLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : FrameLayout(context, attrs, defStyle) {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : this(context, attrs, defStyle = 0)

    var backgroundColor: Int? = null
        set(value) {
            val oldValue = field
            field = value
            if (doInvalidate && oldValue != value)
                invalidate()
        }

    var topLeftCornerRadius: Float = DEFAULT_RADIUS
        set(value) {
            val oldValue = field
            field = value
            if (doInvalidate && oldValue != value)
                invalidate()
        }

    var topRightCornerRadius: Float = DEFAULT_RADIUS
        set(value) {
            val oldValue = field
            field = value
            if (doInvalidate && oldValue != value)
                invalidate()
        }

    var bottomLeftCornerRadius: Float = DEFAULT_RADIUS
        set(value) {
            val oldValue = field
            field = value
            if (doInvalidate && oldValue != value)
                invalidate()
        }

    var bottomRightCornerRadius: Float = DEFAULT_RADIUS
        set(value) {
            val oldValue = field
            field = value
            if (doInvalidate && oldValue != value)
                invalidate()
        }


    private val path: Path = Path()

    /**
     * Guards the property setters: while false, changing a radius or the color stores the value
     * without requesting a redraw.
     */
    private var doInvalidate: Boolean = true

    init {
        val roundedViewStyleableAttrs = R.styleable.RoundedFrameLayout

        // The flag is cleared during the attribute reads so the five setter calls below do not
        // each invalidate a view that has not been drawn yet.
        context.obtainStyledAttributes(attrs, roundedViewStyleableAttrs, 0, 0).also { typedArray ->

            doInvalidate = false

            topLeftCornerRadius = typedArray.getDimension(
                R.styleable.RoundedFrameLayout_topLeftCornerRadius,
                DEFAULT_RADIUS
            )
            topRightCornerRadius = typedArray.getDimension(
                R.styleable.RoundedFrameLayout_topRightCornerRadius,
                DEFAULT_RADIUS
            )
            bottomLeftCornerRadius = typedArray.getDimension(
                R.styleable.RoundedFrameLayout_bottomLeftCornerRadius,
                DEFAULT_RADIUS
            )
            bottomRightCornerRadius = typedArray.getDimension(
                R.styleable.RoundedFrameLayout_bottomRightCornerRadius,
                DEFAULT_RADIUS
            )

            // An absent attribute returns the sentinel, which takeIf turns into null, so
            // backgroundColor stays null. A real color equal to Int.MAX_VALUE is treated the same
            // way.
            typedArray.getColor(
                R.styleable.RoundedFrameLayout_backgroundColor,
                BACKGROUND_COLOR_NONE
            ).takeIf { it != BACKGROUND_COLOR_NONE }
                .let { color ->
                    backgroundColor = color
                }

            doInvalidate = true

        }.recycle()

        // Software rendering keeps the path clip working on older platform versions, where the
        // hardware-accelerated canvas lacks clipPath support.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    override fun dispatchDraw(canvas: Canvas) {

        val save = canvas.save()

        path.reset()
        // Radii are x/y pairs in clockwise order from the top-left, so bottom-right comes before
        // bottom-left. For example, topLeftCornerRadius 16f gives a 16 by 16 corner, and 0f leaves
        // a corner square.
        path.addRoundRect(
            RectF(0f, 0f, canvas.width.toFloat(), canvas.height.toFloat()),
            floatArrayOf(
                topLeftCornerRadius,
                topLeftCornerRadius,
                topRightCornerRadius,
                topRightCornerRadius,
                bottomRightCornerRadius,
                bottomRightCornerRadius,
                bottomLeftCornerRadius,
                bottomLeftCornerRadius
            ),
            Path.Direction.CW
        )

        canvas.clipPath(path, Region.Op.INTERSECT)

        canvas.clipPath(path)

        backgroundColor?.let {
            canvas.drawColor(it)
        }

        super.dispatchDraw(canvas)

        // Drops the clip so it does not affect drawing done after this view.
        canvas.restoreToCount(save)
    }

    /**
     * Runs block with invalidation off, then invalidates once, even when block changed nothing.
     */
    fun configurate(block: (RoundedFrameLayout) -> Unit) {
        doInvalidate = false
        block.invoke(this)
        doInvalidate = true
        invalidate()
    }

    companion object {
        const val BACKGROUND_COLOR_NONE: Int = Int.MAX_VALUE
        const val DEFAULT_RADIUS: Float = 0f
    }
}
