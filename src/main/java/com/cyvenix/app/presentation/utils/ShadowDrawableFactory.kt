/*
 * Builds a rounded rectangle drawable with a drop shadow. A single painted ShapeDrawable carries
 * the fill colour, shadow layer and optional blur. It is stacked shadowStack times in a
 * LayerDrawable, each layer inset alike.
 */
package com.cyvenix.app.presentation.utils

import android.graphics.BlurMaskFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

object ShadowDrawableFactory {
    fun create(
        color: Int,
        shadowColor: Int,
        shadowRadius: Int = 0,
        shadowStack: Int = 1,
        topLeftCorner: Float = 0f,
        topRightCorner: Float = 0f,
        bottomRightCorner: Float = 0f,
        bottomLeftCorner: Float = 0f,
        topInset: Int = shadowRadius,
        bottomInset: Int = shadowRadius,
        leftInset: Int = shadowRadius,
        rightInset: Int = shadowRadius,
        dx: Float = 0f,
        dy: Float = 0f,
        shadowBlurType: BlurMaskFilter.Blur? = null,
        shadowBlurRadius: Float = 0f
    ): Drawable {
        val topLeft = topLeftCorner
        val topRight = topRightCorner
        val bottomRight = bottomRightCorner
        val bottomLeft = bottomLeftCorner
        // RoundRectShape takes an x and y radius per corner, clockwise from top-left. For example,
        // topLeftCorner = 8f gives the pair 8, 8, a circular corner.
        val radii = floatArrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
        )
        // Null inner rect and radii give a solid shape with no hole.
        val shape = RoundRectShape(radii, null, null)
        val shapeDrawable = ShapeDrawable(shape)
        //set color
        shapeDrawable.paint.color = color
        //set shadow param and color
        shapeDrawable.paint.setShadowLayer(shadowRadius.toFloat(), dx, dy, shadowColor)
        //set blur filter which will blur shadow
        shapeDrawable.paint.maskFilter = if(shadowBlurType != null) BlurMaskFilter(shadowBlurRadius, shadowBlurType) else null

        //stack the same shape shadowStack times, each inset alike
        val drawables: MutableList<Drawable> = MutableList<Drawable>(shadowStack){shapeDrawable}
        // Every layer is the same ShapeDrawable instance, so all share one paint. shadowStack = 3
        // draws the shadow three times, deepening it.
        val layerDrawable: LayerDrawable = LayerDrawable(drawables.toTypedArray())
        // Insets default to shadowRadius, so the shadow has room inside the drawable's bounds.
        repeat(shadowStack){ i: Int ->
            layerDrawable.setLayerInset(i, leftInset, topInset, rightInset, bottomInset)
        }
        return layerDrawable
    }
}
