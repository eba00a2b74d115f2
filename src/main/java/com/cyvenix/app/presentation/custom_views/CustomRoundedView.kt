/*
 * Draws a shape outline, either filled with a color or clipped around a bitmap, with an optional
 * shadow or glow drawn beneath it. The init block reads styled attributes into corner sizes,
 * colors, a background drawable and shadow flags, then configures the paints. onMeasure sets
 * shapeBound from the padding and pre-scales any XML drawable. The path getter builds the outline
 * lazily from shapeBound and the corner values, and onDraw fills it or clips a bitmap to it, using
 * a bitmap cache for the current ScaleType. Network images come through Glide into
 * CustomRoundedViewTarget, and setters clear the path or the cache so the next draw rebuilds them.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvenix.app.R
import com.obridex.mod.v2.core.verification.Conditions
import kotlin.math.abs
import kotlin.math.min

class CustomRoundedView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * A default paint with no color filter, used only to copy the source bitmap onto the
     * intermediate canvases in the crop and inside modes; the color filter is applied once, later,
     * when the cached result is drawn with shapePaint.
     */
    private val blankPaint = Paint()

    /**
     * Fills the outline and also draws every cached bitmap. With the DST_OVER filter, each drawn
     * pixel stays over DEFAULT_COLOR, so transparent bitmap pixels come out white and opaque
     * pixels are unchanged.
     */
    private var shapePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
        colorFilter = PorterDuffColorFilter(DEFAULT_COLOR, PorterDuff.Mode.DST_OVER)
    }
    /**
     * Drawn under shapePaint; it holds the shadow layer set by initializePaints, and disableShadow
     * replaces it with a fresh Paint.
     */
    private var shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL_AND_STROKE
    }

    /**
     * Serves as both the shadow blur radius and a geometric inset: the round-rect outline is inset
     * by twice this value, and the NONE and XML bitmaps are shortened by twice this value.
     */
    private var shadowRadius = 1.0f

    private var shadowColor = Color.WHITE

    private var shapeColor = Color.WHITE

    /**
     * The cached bitmap depends on the scale mode, so assigning a mode drops the cache even if the
     * mode is unchanged.
     */
    private var scaleType: ScaleType = ScaleType.NONE
        set(value) {
            field = value
            shapeBitmapCache = null
        }

    private var bounds = RectF()

    /**
     * Corner sizes in pixels. Every assignment drops the path so the getter rebuilds it. In
     * generatePath a negative value reverses that corner's arc sweep, and four equal values select
     * the round-rect branch.
     */
    private var shapeTopLeft = 1.0f
        set(value) {
            field = value
            path = null
        }
    private var shapeTopRight = 1.0f
        set(value) {
            field = value
            path = null
        }
    private var shapeBottomRight = 1.0f
        set(value) {
            field = value
            path = null
        }
    private var shapeBottomLeft = 1.0f
        set(value) {
            field = value
            path = null
        }
    /**
     * Appears only in the PHOTO_DEBUG log messages, to tell views apart.
     */
    var tag = ""

    // Outline of the shape, rebuilt lazily after it has been reset
    var path: Path? = null
        get() {
            if (field == null) {
                field = generatePath()
            }
            return field
        }

    /**
     * Rebuilt only in the non-round-rect branch of generatePath.
     */
    private var shadow: Path? = null
    private var isHighlight = false
    private var isShadow = false
    private var isCircle = false

    /**
     * The content rectangle, which is the measured size minus padding. It stays empty until the
     * first onMeasure, so an outline built before then is degenerate.
     */
    private var shapeBound = RectF()

    /**
     * Set from XML, turned into shapeBackgroundBitmapDrawable on each measure, and set to null
     * when a loaded image arrives or the URL changes.
     */
    private var shapeBackgroundDrawable: Drawable? = null

    /**
     * The bitmap onDraw clips to the outline; while it is null, the shape is filled with
     * shapeColor instead.
     */
    private var shapeBackgroundBitmapDrawable: Bitmap? = null
        set(value) {
            field = value
            shapeBitmapCache = null
        }

    /**
     * The source bitmap resized for the current scaleType and view size. onDraw builds it lazily,
     * and it is cleared by a new bitmap, a new scaleType, a changed layout or a URL change.
     */
    private var shapeBitmapCache: Bitmap? = null

    /**
     * Compared by clearOnUrlChange to decide whether the current image is stale.
     */
    private var lastUrl: String? = null

    /**
     * The latest Glide target; it is kept so its request can be cleared before a new one is
     * started.
     */
    private var target: CustomRoundedViewTarget? = null

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CustomRoundedView,
            defStyleAttr,
            0
        )
        // Indices into R.styleable.CustomRoundedView
        shapeTopLeft = typedArray.getDimension(8, 1f)
        // Each corner assignment goes through its setter and drops the path. When no corner
        // attribute is set, all four corners default to 1f, so isCircle becomes true.
        shapeTopRight = typedArray.getDimension(9, 1f)
        shapeBottomRight = typedArray.getDimension(1, 1f)
        shapeBottomLeft = typedArray.getDimension(0, 1f)
        shadowRadius = typedArray.getDimension(6, 1f)
        // Colors fall back to app color resources when the attributes are absent.
        shapeColor =
            typedArray.getColor(
                7,
                ContextCompat.getColor(context, R.color.baseGreenTint)
            )
        shadowColor =
            typedArray.getColor(
                5,
                ContextCompat.getColor(context, R.color.baseGreyLight)
            )
        // Null when the attribute is unset. A non-null value must be a BitmapDrawable, because
        // onMeasure casts it to one.
        shapeBackgroundDrawable =
            typedArray.getDrawable(2)
        isHighlight = typedArray.getBoolean(3, false)
        isShadow = typedArray.getBoolean(4, false)
        // Must run after all the attributes are read, since it copies the colors and compares the
        // corner values; the TypedArray is recycled only after this call.
        initializePaints()
        typedArray.recycle()
    }

    /**
     * Pushes the colors into the paints and applies the shadow layer chosen by the flags. It also
     * creates the empty shadow path and decides isCircle, which is not recomputed anywhere else,
     * so later corner changes do not switch branches.
     */
    private fun initializePaints() {
        shapePaint.color = shapeColor

        shadowPaint.color = shadowColor

        // A drop shadow offset downward by shadowRadius, with shadowRadius as the blur.
        if (isShadow) {
            shadowPaint.setShadowLayer(
                shadowRadius, 0f, shadowRadius, shadowColor
            )
        }

        // A centered glow with no offset. A paint holds one shadow layer, so when both flags are
        // set this call replaces the drop shadow.
        if (isHighlight) {
            shadowPaint.setShadowLayer(shadowRadius, 0f, 0f, shadowColor)
        }

        shadow = Path()

        // True only when all four corners are equal: 12, 12, 12, 12 gives true, and 12, 12, 12, 8
        // gives false.
        isCircle =
            (shapeTopLeft == shapeTopRight && shapeTopLeft == shapeBottomLeft && shapeTopRight == shapeBottomRight)
    }

    /**
     * Builds the outline from shapeBound and the corner values into the path field, and for
     * non-equal corners also rebuilds shadow. It returns the new path, and it restores
     * shadowRadius before returning.
     */
    private fun generatePath(): Path? {
        path = Path()
        var savedShapeSize = 0f
        path?.run {
            // Each of these is 0 unless a corner on that edge is negative, in which case it is the
            // most negative value; for example, top-left -6 and top-right 10 give minTopSize -6.
            val minTopSize = min(min(0f, shapeTopLeft), shapeTopRight)
            val minBottomSize = min(min(0f, shapeBottomRight), shapeBottomLeft)

            // The shadow radius is zeroed while the outline is built and restored afterwards
            savedShapeSize = shadowRadius
            shadowRadius = 0f

            // With all corners equal, this adds a round rect inset by twice the saved radius on
            // every side: bounds 0,0,100,60 with a radius of 4 give 8,8,92,52, and each corner
            // value is used as both its x and y radius.
            if (isCircle) {
                addRoundRect(
                    RectF(
                        shapeBound.left + savedShapeSize * 2,
                        shapeBound.top + savedShapeSize * 2,
                        shapeBound.right - savedShapeSize * 2,
                        shapeBound.bottom - savedShapeSize * 2
                    ), floatArrayOf(
                        shapeTopLeft,
                        shapeTopLeft,
                        shapeTopRight,
                        shapeTopRight,
                        shapeBottomRight,
                        shapeBottomRight,
                        shapeBottomLeft,
                        shapeBottomLeft
                    ), Path.Direction.CW
                )
            } else {
                // In this branch shadowRadius is 0, so every shadowRadius term adds nothing and
                // all insets come from savedShapeSize. The outline starts on the right edge near
                // the bottom and joins one arc per corner.
                reset()

                moveTo(
                    shapeBound.right - shadowRadius,
                    shapeBound.bottom - 2 * savedShapeSize
                )

                // The top-right arc starts at 0°. It sweeps -90° (counterclockwise) for a positive
                // corner and +90° for a negative one, and the two-argument overload links it to
                // the current point with a straight line.
                arcTo(
                    RectF(
                        shapeBound.right - abs(shapeTopRight) * 2 - shadowRadius,
                        shapeBound.top + if (minTopSize < 0) {
                            minTopSize + shapeTopRight * 2
                        } else {
                            shadowRadius + abs(minTopSize)
                        },
                        shapeBound.right - shadowRadius,
                        if (shapeTopRight < 0) {
                            shapeBound.top + abs(minTopSize)
                        } else if (shapeTopRight == 1.0f) {
                            shapeBound.top + 3 * shapeBottomLeft
                        } else {
                            shapeBound.top + 3 * abs(shapeTopRight)
                        }
                    ),
                    0f,
                    if (shapeTopRight < 0) 90f else -90f
                )

                // The attribute default of 1f for the top-right corner is handled separately: it
                // changes the oval bottom above and adds this relative line segment.
                if (shapeTopRight == 1f) {
                    rLineTo(
                        shapeBound.left + shadowRadius,
                        shapeBound.top + 2 * abs(minTopSize)
                    )
                }

                // The top-left arc starts at 270° for a positive corner or 90° for a negative one,
                // and joins the previous point with a line because forceMoveTo is false.
                arcTo(
                    RectF(
                        shapeBound.left,
                        shapeBound.top + minTopSize + shadowRadius,
                        shapeBound.left + abs(shapeTopLeft) * 2 + shadowRadius,
                        if (shapeTopLeft < 0) {
                            shapeBound.top + abs(shapeTopLeft)
                        } else {
                            shapeBound.top + 3 * abs(shapeTopLeft)
                        }
                    ),

                    if (shapeTopLeft < 0) 90f else 270f,
                    if (shapeTopLeft < 0) 90f else -90f,
                    false
                )

                // The bottom-left arc starts at 180°. Its oval bottom sits above the bottom edge
                // by twice savedShapeSize, or by savedShapeSize plus |minBottomSize| when a bottom
                // corner is negative.
                arcTo(
                    RectF(
                        shapeBound.left,
                        if (minBottomSize < 0) {
                            shapeBound.bottom - abs(shapeBottomLeft) - 2 * abs(minBottomSize)
                        } else {
                            shapeBound.bottom - 3 * shapeBottomLeft
                        },
                        shapeBound.left + abs(shapeBottomLeft) * 2 + shadowRadius,
                        if (minBottomSize < 0) {
                            shapeBound.bottom - savedShapeSize - abs(minBottomSize)
                        } else {
                            shapeBound.bottom - savedShapeSize * 2
                        }
                    ),
                    180f,
                    if (shapeBottomLeft < 0) 90f else -90f,
                    false
                )

                // The bottom-right arc; a negative value both moves its start to 270° and reverses
                // its sweep, like the other corners.
                arcTo(
                    RectF(
                        shapeBound.right - abs(shapeBottomRight) * 3 - shadowRadius,
                        if (shapeBottomRight < 0) {
                            shapeBound.bottom - abs(shapeBottomRight)
                        } else {
                            shapeBound.bottom - shapeBottomRight * 3
                        },
                        shapeBound.right - shadowRadius,
                        shapeBound.bottom - minBottomSize - savedShapeSize * 2
                    ),
                    if (shapeBottomRight < 0) 270f else 90f,
                    if (shapeBottomRight < 0) 90f else -90f,
                    false
                )

                // A closed band near the bottom edge, from just past the right edge across to the
                // bottom-left corner region, placed three savedShapeSize above the bottom.
                shadow?.apply {
                    reset()
                    moveTo(
                        shapeBound.right + shadowRadius,
                        shapeBound.bottom - savedShapeSize * 2 - savedShapeSize
                    )

                    lineTo(
                        shapeBound.left + abs(shapeBottomLeft) * 2 + shadowRadius,
                        shapeBound.bottom - savedShapeSize * 2 - savedShapeSize
                    )

                    arcTo(
                        RectF(
                            shapeBound.left + abs(shapeBottomLeft) * 2 + shadowRadius,
                            shapeBound.bottom - 3 * shapeBottomLeft,

                            shapeBound.left + abs(shapeBottomLeft) * 2 + shadowRadius,
                            if (minBottomSize < 0) {
                                shapeBound.bottom - savedShapeSize - abs(minBottomSize)
                            } else {
                                shapeBound.bottom - savedShapeSize * 2
                            }
                        ),
                        180f,
                        if (shapeBottomLeft < 0) 90f else -90f,
                        false
                    )

                    lineTo(
                        shapeBound.left + abs(shapeBottomLeft) * 2 + shadowRadius,
                        if (minBottomSize < 0) {
                            shapeBound.bottom - savedShapeSize - abs(minBottomSize)
                        } else {
                            shapeBound.bottom - savedShapeSize * 2
                        }
                    )

                    lineTo(
                        shapeBound.right + shadowRadius,
                        if (minBottomSize < 0) {
                            shapeBound.bottom - savedShapeSize - abs(minBottomSize)
                        } else {
                            shapeBound.bottom - savedShapeSize * 2
                        }
                    )
                    close()
                }
            }
            // Closes the contour back to the starting point on the right edge.
            close()
        }
        // The real radius has to be back in place before onDraw and onMeasure use it again.
        shadowRadius = savedShapeSize
        path?.computeBounds(bounds, true)
        return path
    }

    /**
     * Drops every image-derived bitmap only when url differs from the previous call; null counts
     * as a value, so null after "a" clears, and a repeated URL changes nothing. lastUrl is updated
     * in both cases.
     */
    fun clearOnUrlChange(url: String?) {
        if (url != lastUrl) {
            shapeBackgroundDrawable = null
            shapeBackgroundBitmapDrawable = null
            shapeBitmapCache = null
            // postInvalidate queues a redraw and may be called off the UI thread.
            postInvalidate()
        }
        lastUrl = url
    }

    /**
     * Starts Glide loads of an optional placeholder resource and then the URL; each load replaces
     * the previous target, and the resulting bitmap and mode reach the view through
     * CustomRoundedViewTarget.
     */
    fun updateImageFromUrl(
        url: String, placeholder: Int? = null,
        scale: Boolean = true,
        centerCrop: Boolean = false,
        centerInside: Boolean = false
    ) {

        // Flags are checked in the order inside, crop, scale: centerCrop and centerInside both
        // true give CENTER_INSIDE, and all false gives NONE. This local value reaches the property
        // only when a target delivers.
        val scaleType =
            if (centerInside) ScaleType.CENTER_INSIDE else if (centerCrop) ScaleType.CENTER_CROP else if (scale) ScaleType.SCALE else ScaleType.NONE

        // Clearing the earlier target cancels its pending request, so an older load cannot arrive
        // after this one.
        if (placeholder != null) {
            target?.let {
                Glide.with(this).clear(it)
            }
            target = CustomRoundedViewTarget(this, scaleType)

            Glide.with(this)
                .asBitmap()
                .load(placeholder)
                .into(target!!)
        }

        // When both are given, clearing the placeholder's target here cancels the placeholder if
        // it has not finished yet. DiskCacheStrategy.RESOURCE stores only the decoded resource on
        // disk.
        if (Conditions.isNotNullOrEmpty(url)) {
            Log.i("PHOTO_DEBUG", "Resource loading for view tag $tag url: $url")
            target?.let {
                Glide.with(this).clear(it)
            }
            target = CustomRoundedViewTarget(this, scaleType)

            Glide.with(this)
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(target!!)
        }
    }

    /**
     * Takes a color resource id. It does not invalidate, so the color shows on the next redraw.
     */
    fun changeShapeColor(color: Int) {
        shapePaint.color = ContextCompat.getColor(context, color)
    }

    /**
     * Takes a resource id and sets it as the View background drawable.
     */
    fun changeBackgroundColor(color: Int) {
        background = ContextCompat.getDrawable(context, color)
    }

    /**
     * The outline depends on shapeBound, so it is rebuilt after every layout pass; the bitmap
     * cache is dropped only when the bounds actually changed.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        path = null
        if (changed) {
            shapeBitmapCache = null
        }
    }

    /**
     * Reading path here triggers a rebuild if it was reset. Either way the shadow paint is drawn
     * first so the shape or bitmap covers it.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        path?.run shape@{
            // With no image, the shadow is drawn only when a flag is set, then the shape color
            // fills the outline.
            if (shapeBackgroundBitmapDrawable == null) {
                if (isShadow || isHighlight) {
                    canvas.drawPath(this, shadowPaint)
                }
                canvas.drawPath(this, shapePaint)
            } else {
                // With an image, the shadow paint is always drawn and left unclipped; clipPath
                // then confines the bitmap to the outline.
                canvas.drawPath(this, shadowPaint)
                val shapeBitmapWrapper = shapeBackgroundBitmapDrawable
                shapeBitmapWrapper?.run wrap@{
                    canvas.clipPath(this@shape)

                    when (scaleType) {
                        ScaleType.NONE -> {

                            // Stretches the bitmap to the content width and to the height minus
                            // twice the radius, ignoring aspect ratio, and draws it at 0,0.
                            if (shapeBitmapCache == null) {
                                shapeBitmapCache = Bitmap.createScaledBitmap(
                                    this@wrap,
                                    shapeBound.right.toInt(),
                                    shapeBound.bottom.toInt() - (shadowRadius.toInt() * 2),
                                    true
                                )
                            }

                            shapeBitmapCache?.let {
                                canvas.drawBitmap(
                                    it,
                                    0f,
                                    0f,
                                    shapePaint
                                )
                            }
                        }

                        ScaleType.SCALE -> {

                            // Fills the content box and overflows in the longer direction: with
                            // bounds 100x80, a landscape bitmap becomes 120x80 and a portrait one
                            // 100x120. The excess past the outline is clipped.
                            if (shapeBitmapCache == null) {
                                val width = this@wrap.width
                                val height = this@wrap.height

                                val resizedWidth: Int
                                val resizedHeight: Int

                                if (width > height) {
                                    resizedWidth = (shapeBound.right + (shapeBound.right * 0.2)).toInt()
                                    resizedHeight = shapeBound.bottom.toInt()

                                } else if (height > width) {
                                    resizedHeight = (shapeBound.bottom + (shapeBound.bottom * 0.5)).toInt()
                                    resizedWidth = shapeBound.right.toInt()

                                } else {
                                    resizedWidth = shapeBound.right.toInt()
                                    resizedHeight = shapeBound.bottom.toInt()
                                }

                                shapeBitmapCache = Bitmap.createScaledBitmap(
                                    this@wrap,
                                    resizedWidth,
                                    resizedHeight,
                                    true
                                )
                            }

                            shapeBitmapCache?.let {
                                canvas.drawBitmap(
                                    it,
                                    0f,
                                    0f,
                                    shapePaint
                                )
                            }
                        }

                        ScaleType.CENTER_CROP -> {

                            // Inside wrap the innermost receiver is the Bitmap, so the bare width
                            // and height are the bitmap's. When the bitmap is wider than the view
                            // ratio, its width is cut to match: for a 200x100 view and a 400x100
                            // bitmap, finalWidth = 2*100 = 200, the offset is (200-400)/2 = -100,
                            // and the middle 200x100 is kept.
                            if (shapeBitmapCache == null) {
                                val ratio: Float =
                                    this@CustomRoundedView.width.toFloat() / this@CustomRoundedView.height.toFloat()
                                val bitmapRatio: Float =
                                    this@wrap.width.toFloat() / this@wrap.height.toFloat()
                                if (bitmapRatio > ratio) {
                                    val finalWidth = (ratio * height).toInt()
                                    val output = Bitmap.createBitmap(
                                        finalWidth,
                                        height,
                                        this@wrap.config
                                    )
                                    // This local canvas shadows the onDraw canvas and draws only
                                    // into output.
                                    val canvas = Canvas(output)
                                    canvas.drawBitmap(
                                        this@wrap,
                                        (finalWidth - this@wrap.width) / 2f,
                                        0f,
                                        blankPaint
                                    )
                                    shapeBitmapCache = Bitmap.createScaledBitmap(
                                        output,
                                        this@CustomRoundedView.width,
                                        this@CustomRoundedView.height,
                                        true
                                    )

                                } else {
                                    // The bitmap is taller than the view ratio, so it keeps its
                                    // width and is cut vertically: for a 100x200 view and a
                                    // 100x400 bitmap, finalHeight = 100/0.5 = 200 and the offset
                                    // is -100.
                                    val finalHeight = (width / ratio).toInt()
                                    val output = Bitmap.createBitmap(
                                        width,
                                        finalHeight,
                                        this@wrap.config
                                    )
                                    val canvas = Canvas(output)
                                    canvas.drawBitmap(
                                        this@wrap,
                                        0f,
                                        (finalHeight - this@wrap.height) / 2f,
                                        blankPaint
                                    )
                                    shapeBitmapCache =
                                        Bitmap.createScaledBitmap(
                                            output,
                                            this@CustomRoundedView.width,
                                            this@CustomRoundedView.height,
                                            true
                                        )
                                }
                            }

                            shapeBitmapCache?.let {
                                canvas.drawBitmap(
                                    it,
                                    0f,
                                    0f,
                                    shapePaint
                                )
                            }
                        }

                        ScaleType.CENTER_INSIDE -> {

                            // The reverse of the crop mode: the output is widened or heightened
                            // around the whole bitmap. For a 200x100 view and a 100x100 bitmap,
                            // finalWidth = 200 and the bitmap is drawn at x = 50.
                            if (shapeBitmapCache == null) {
                                val ratio: Float =
                                    this@CustomRoundedView.width.toFloat() / this@CustomRoundedView.height.toFloat()
                                val bitmapRatio: Float =
                                    this@wrap.width.toFloat() / this@wrap.height.toFloat()
                                if (bitmapRatio < ratio) {
                                    val finalWidth = (ratio * height).toInt()
                                    val output = Bitmap.createBitmap(
                                        finalWidth,
                                        height,
                                        this@wrap.config
                                    )
                                    val canvas = Canvas(output)
                                    // Fills the margins left around the bitmap with DEFAULT_COLOR.
                                    canvas.drawColor(DEFAULT_COLOR)
                                    canvas.drawBitmap(
                                        this@wrap,
                                        (finalWidth - this@wrap.width) / 2f,
                                        0f,
                                        blankPaint
                                    )
                                    shapeBitmapCache = Bitmap.createScaledBitmap(
                                        output,
                                        this@CustomRoundedView.width,
                                        this@CustomRoundedView.height,
                                        true
                                    )

                                } else {
                                    // A 400x100 bitmap in a 200x100 view gives finalHeight = 400/2
                                    // = 200, with the bitmap drawn at y = 50.
                                    val finalHeight = (width / ratio).toInt()
                                    val output = Bitmap.createBitmap(
                                        width,
                                        finalHeight,
                                        this@wrap.config
                                    )
                                    val canvas = Canvas(output)
                                    canvas.drawColor(DEFAULT_COLOR)
                                    canvas.drawBitmap(
                                        this@wrap,
                                        0f,
                                        (finalHeight - this@wrap.height) / 2f,
                                        blankPaint
                                    )
                                    shapeBitmapCache =
                                        Bitmap.createScaledBitmap(
                                            output,
                                            this@CustomRoundedView.width,
                                            this@CustomRoundedView.height,
                                            true
                                        )
                                }
                            }

                            shapeBitmapCache?.let {
                                canvas.drawBitmap(
                                    it,
                                    0f,
                                    0f,
                                    shapePaint
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Drops the shadow layer and the shadow color. It does not invalidate, so the change shows on
     * the next draw.
     */
    fun disableShadow() {
        shadowPaint = Paint()
    }

    /**
     * Measures, derives shapeBound, and turns any XML drawable into a bitmap sized to it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The desired size follows the platform default: the available size for AT_MOST and the
        // suggested minimum for UNSPECIFIED.
        setMeasuredDimension(
            measureDimension(View.getDefaultSize(suggestedMinimumWidth, widthMeasureSpec), widthMeasureSpec),
            measureDimension(View.getDefaultSize(suggestedMinimumHeight, heightMeasureSpec), heightMeasureSpec)
        )

        // shapeBound.right and bottom are absolute coordinates, so the bitmap sizes built from
        // them include the left and top padding.
        shapeBound.set(
            paddingLeft.toFloat(), paddingTop.toFloat(),
            measuredWidth - paddingRight.toFloat(), measuredHeight - paddingBottom.toFloat()
        )

        // Only right and bottom are checked to be positive, not the height after the radius is
        // subtracted.
        if (shapeBound.right.toInt() > 0 && shapeBound.bottom.toInt() > 0) {
            if (shapeBackgroundDrawable != null) {
                // Built again on every measure pass; its setter also drops the resized cache.
                shapeBackgroundBitmapDrawable = Bitmap.createScaledBitmap(
                    (shapeBackgroundDrawable as BitmapDrawable).bitmap,
                    shapeBound.right.toInt(),
                    shapeBound.bottom.toInt() - (shadowRadius.toInt() * 2),
                    true
                )
            }
        }
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps desiredSize at it, and UNSPECIFIED or any other
     * mode returns desiredSize unchanged.
     */
    private fun measureDimension( desiredSize: Int, measureSpec: Int ): Int {
        var result = 0

        val specSize = MeasureSpec.getSize(measureSpec)
        result = when (MeasureSpec.getMode(measureSpec)) {
            MeasureSpec.EXACTLY -> {
                specSize
            }

            MeasureSpec.AT_MOST -> {
                min(desiredSize, specSize)
            }

            MeasureSpec.UNSPECIFIED -> {
                desiredSize
            }

            else -> {
                desiredSize
            }
        }

        return result
    }

    /**
     * Chosen in updateImageFromUrl from its flags, and applied to the view only when a target
     * delivers a bitmap.
     */
    enum class ScaleType {
        NONE,
        SCALE,
        CENTER_CROP,
        CENTER_INSIDE
    }

    /**
     * Glide target that hands a decoded bitmap to the view together with the scale mode captured
     * when the request was made.
     */
    class CustomRoundedViewTarget(val view: CustomRoundedView, val scaleType: ScaleType) :
        CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            Log.v("PHOTO_DEBUG", "Resource ready for view tag ${view.tag}")

            // The XML drawable is set to null first, so the next onMeasure cannot overwrite the
            // loaded bitmap. The bitmap and scaleType setters both drop the resized cache before
            // invalidate.
            view.shapeBackgroundDrawable = null
            view.shapeBackgroundBitmapDrawable = resource
            view.scaleType = scaleType
            view.invalidate()
        }

        /**
         * Only logs; the view keeps showing the last bitmap it received.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            Log.v("PHOTO_DEBUG", "Resource cleared for view tag ${view.tag}")
        }

        /**
         * Two targets are equal whenever they belong to the same view, and hashCode matches that
         * by using the view's hash.
         */
        override fun hashCode(): Int {
            return view.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            Log.v("PHOTO_DEBUG", "Equal this view tag ${view.tag}")
            return other is CustomRoundedViewTarget && view == other.view
        }
    }

    companion object {
        /**
         * Used as the color-filter backdrop for transparent pixels and as the margin fill in
         * CENTER_INSIDE.
         */
        private const val DEFAULT_COLOR = Color.WHITE
    }
}
