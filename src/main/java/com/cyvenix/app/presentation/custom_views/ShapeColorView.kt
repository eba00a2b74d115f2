/*
 * Draws a rounded, shadowed background behind the inner child of an inflated layout. Styled
 * attributes fill the color, corner, inset, offset and blur fields once during construction.
 * setupDrawable then hands them all to ShadowDrawableFactory and sets the result as the inner
 * view's background. The public setters change one field and call setupDrawable again only when
 * the value differs, so each change builds a whole new drawable.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.graphics.BlurMaskFilter.Blur
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewShapeColorBinding
import com.cyvenix.app.presentation.utils.ShadowDrawableFactory
import com.cyvenix.app.utils.tryUse

class ShapeColorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewShapeColorBinding =
        ViewShapeColorBinding.inflate(LayoutInflater.from(context), this)

    private var mBackgroundColor: Int = 0
    private var mShadowColor: Int = 0
    private var mShadowRadius: Int = 0
    /**
     * Corner radii in pixels, ordered top-left, top-right, bottom-right, bottom-left;
     * setupDrawable relies on this order when it passes index 3 as bottom-left and index 2 as
     * bottom-right.
     */
    private val corners: FloatArray = FloatArray(4) { 0f }
    /**
     * Insets in pixels, ordered left, right, top, bottom, which is not the order used for corners.
     */
    private val insets: IntArray = IntArray(4) { 0 }
    private var dx: Float = 0F
    private var dy: Float = 0F
    private var mShadowBlurType: Blur? = null
    private var mShadowBlurRadius: Float = 0f
    private var mDrawable: Drawable? = null

    /**
     * Passed to the factory as shadowStack; stays 1 when the attribute is absent.
     */
    private var mShadowStack = 1

    init {
        // The block given to tryUse runs with the TypedArray as receiver, so each unqualified get
        // call reads from it, falling back to the field's current value when the attribute is not
        // set.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ShapeColorView,
            defStyleAttr,
            defStyleRes
        ).tryUse {
            mBackgroundColor = getColor(R.styleable.ShapeColorView_sh_bg_color, mBackgroundColor)
            mShadowColor = getColor(R.styleable.ShapeColorView_sh_shadow_color, mShadowColor)
            mShadowStack = getInt(
                R.styleable.ShapeColorView_sh_shadow_stack,
                mShadowStack
            )
            // Shared corner radius that each per-corner attribute overrides; for example
            // sh_corner_radius of 8px with sh_corner_topleft of 0 gives corners of 0, 8, 8, 8.
            val radius = getDimension(R.styleable.ShapeColorView_sh_corner_radius, 0f)
            corners[0] =
                getDimension(R.styleable.ShapeColorView_sh_corner_topleft, radius)
            corners[1] =
                getDimension(
                    R.styleable.ShapeColorView_sh_corner_topright,
                    radius
                )
            corners[2] =
                getDimension(
                    R.styleable.ShapeColorView_sh_corner_bottomright,
                    radius
                )
            corners[3] =
                getDimension(
                    R.styleable.ShapeColorView_sh_corner_bottomleft,
                    radius
                )
            mShadowRadius =
                getDimensionPixelSize(R.styleable.ShapeColorView_sh_shadow_radius, 0)
            // mShadowRadius must already be read here because it is the fallback inset: a shadow
            // radius of 6px with no inset attributes gives all four insets 6px.
            val inset =
                getDimensionPixelSize(R.styleable.ShapeColorView_sh_inset, mShadowRadius)
            insets[0] =
                getDimensionPixelSize(R.styleable.ShapeColorView_sh_inset_left, inset)
            insets[1] =
                getDimensionPixelSize(
                    R.styleable.ShapeColorView_sh_inset_right,
                    inset
                )
            insets[2] =
                getDimensionPixelSize(
                    R.styleable.ShapeColorView_sh_inset_top,
                    inset
                )
            insets[3] =
                getDimensionPixelSize(
                    R.styleable.ShapeColorView_sh_inset_bottom,
                    inset
                )
            dx = getDimension(R.styleable.ShapeColorView_sh_shadow_dx, dx)
            dy = getDimension(R.styleable.ShapeColorView_sh_shadow_dy, dy)
            // Maps the stored values 0 to 3 onto BlurMaskFilter.Blur; the -1 default for a missing
            // attribute, or any other value, leaves the blur type null.
            val blurType = getInt(R.styleable.ShapeColorView_sh_blur_dy, -1)
            mShadowBlurType = when (blurType) {
                0 -> Blur.NORMAL
                1 -> Blur.SOLID
                2 -> Blur.OUTER
                3 -> Blur.INNER
                else -> null
            }
            mShadowBlurRadius = getDimension(R.styleable.ShapeColorView_sh_blur_radius, mShadowBlurRadius)
        }

        setupDrawable()
    }

    private fun setupDrawable() {
        mDrawable = ShadowDrawableFactory.create(
            color = mBackgroundColor,
            shadowColor = mShadowColor,
            shadowRadius = mShadowRadius,
            shadowStack = mShadowStack,
            topLeftCorner = corners[0],
            topRightCorner = corners[1],
            bottomLeftCorner = corners[3],
            bottomRightCorner = corners[2],
            leftInset = insets[0],
            rightInset = insets[1],
            topInset = insets[2],
            bottomInset = insets[3],
            dx = dx,
            dy = dy,
            shadowBlurType = mShadowBlurType,
            shadowBlurRadius = mShadowBlurRadius
        )
        binding.inner.background = mDrawable
    }

    @Deprecated("deprecated", ReplaceWith("changeBackgroundColor"))
    fun changeShapeColor(color: Int) = changeBackgroundColor(color)

    /**
     * Updates the blur radius given to the factory, the same field filled from sh_blur_radius, and
     * rebuilds only when it changes.
     */
    fun setShadowRadius(radius: Float) {
        if (mShadowBlurRadius == radius) { return }
        mShadowBlurRadius = radius
        setupDrawable()
    }

    fun setShadowColor(color: Int) {
        // The argument is a color resource id, resolved to a color int before the comparison, so
        // the check compares resolved colors.
        val colorId = ContextCompat.getColor(context, color)
        if (colorId != mShadowColor) {
            mShadowColor = colorId
            setupDrawable()
        }
    }

    /**
     * Same resolution and change check as setShadowColor, applied to the shape's fill color.
     */
    fun changeBackgroundColor(color: Int) {
        val colorId = ContextCompat.getColor(context, color)
        if (colorId != mBackgroundColor) {
            mBackgroundColor = colorId
            setupDrawable()
        }
    }

}
