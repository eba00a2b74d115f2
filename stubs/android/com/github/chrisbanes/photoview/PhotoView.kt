// Stand-in for com.github.chrisbanes.photoview.PhotoView (the PhotoView library), which no package registry serves;
// the served "photoview" artifact is the old uk.co.senab package. An ImageView that zooms with a pinch and a double tap.
package com.github.chrisbanes.photoview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView

/**
 * Shows the image fitted to the view; a pinch zooms between 1× and [MAX_SCALE], a double tap toggles
 * between 1× and [DOUBLE_TAP_SCALE] at the tapped point, and a drag pans while zoomed. The image is
 * never panned past its edges, so no empty band opens beside a zoomed page.
 */
class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /** Fits the drawable into the view (like fitCenter); recomputed when the drawable or the size changes. */
    private val base = Matrix()

    /** The user's zoom and pan, applied on top of [base]. */
    private val zoom = Matrix()
    private val shown = Matrix()
    private var scale = 1f

    /** False while the superclass constructor runs, which may set a drawable before these fields exist. */
    private var ready = false

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomTo(scale * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    private val gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent) = true

        override fun onDoubleTap(e: MotionEvent): Boolean {
            zoomTo(if (scale > 1f) 1f else DOUBLE_TAP_SCALE, e.x, e.y)
            return true
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (scale <= 1f) return false
            zoom.postTranslate(-distanceX, -distanceY)
            apply()
            return true
        }
    })

    init {
        scaleType = ScaleType.MATRIX
        ready = true
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        if (ready) reset()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        reset()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        gestureDetector.onTouchEvent(event)
        // A zoomed image keeps its drags, so a scrolling parent does not take them over.
        parent?.requestDisallowInterceptTouchEvent(scale > 1f)
        return true
    }

    private fun reset() {
        val d = drawable
        base.reset()
        if (d != null && d.intrinsicWidth > 0 && d.intrinsicHeight > 0 && width > 0 && height > 0) {
            base.setRectToRect(
                RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
                RectF(0f, 0f, width.toFloat(), height.toFloat()),
                Matrix.ScaleToFit.CENTER
            )
        }
        zoom.reset()
        scale = 1f
        apply()
    }

    private fun zoomTo(target: Float, focusX: Float, focusY: Float) {
        val next = target.coerceIn(1f, MAX_SCALE)
        zoom.postScale(next / scale, next / scale, focusX, focusY)
        scale = next
        apply()
    }

    /** Keeps the image over the view: centred along an axis where it is smaller, edge to edge where larger. */
    private fun apply() {
        shown.set(base)
        shown.postConcat(zoom)
        val d = drawable
        if (d != null) {
            val r = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            shown.mapRect(r)
            val dx = offset(r.left, r.right, width.toFloat())
            val dy = offset(r.top, r.bottom, height.toFloat())
            zoom.postTranslate(dx, dy)
            shown.postTranslate(dx, dy)
        }
        imageMatrix = shown
    }

    private fun offset(start: Float, end: Float, size: Float): Float = when {
        end - start <= size -> (size - (end - start)) / 2 - start
        start > 0 -> -start
        end < size -> size - end
        else -> 0f
    }

    private companion object {
        const val MAX_SCALE = 4f
        const val DOUBLE_TAP_SCALE = 2.5f
    }
}
