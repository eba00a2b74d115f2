/*
 * Draws a horizontal rounded bar whose filled length is currentProgress divided by maxProgress of
 * the view width, plus a marker for each threshold at the same ratio along it: a circle, plus
 * optional image and text above and text below. Public methods change the progress, the maximum or
 * the thresholds list and call invalidate so onDraw repaints. Colors are first read from resources
 * and XML attributes in init, but onDraw resets the progress, text and background paint colors
 * itself. It also picks each circle's color by whether progress has reached that threshold.
 */
package com.cyvenix.app.presentation.pages.progressBar

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.cyvenix.app.R

class CustomProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Customizable attributes
    private var maxProgress: Int = 100
    /**
     * setProgress keeps this at or below maxProgress; no lower bound is applied, so a negative
     * value is stored as given.
     */
    private var currentProgress: Int = 0
    private var progressColor: Int = ContextCompat.getColor(context, R.color.baseOrange)
    private var circleColor: Int = ContextCompat.getColor(context, R.color.baseOrange)
    private var bottomTextColor: Int = ContextCompat.getColor(context, R.color.black)
    private var backgroundColor: Int = ContextCompat.getColor(context, R.color.lightBlue)
    /**
     * Bar thickness in raw pixels, not dp; onDraw centers the bar vertically with this height.
     */
    private var progressBarHeight: Float = 20f

    // Paints for different progress bar elements
    private val progressPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = backgroundColor
    }


    private val backgroundPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = backgroundColor
    }

    private val thresholdPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = backgroundColor
    }

    /**
     * Center alignment makes the x passed to drawText the middle of the text, so labels sit
     * centered on their threshold's x.
     */
    private val textPaint: Paint = Paint().apply {
        textSize = scaledTextSize(11)
        textAlign = Paint.Align.CENTER
        color = backgroundColor
        typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
    }

    private val circleColorPaint: Paint = Paint().apply {
        style = Paint.Style.FILL
        color = circleColor
    }

    // threshold marks
    private val thresholds = mutableListOf<Threshold>()

    // custom attributes (raw indices into R.styleable.CustomProgressBar)
    init {
        attrs?.let {
            // When an attribute is absent, the progress and background colors fall back to
            // orangeProgressBar, the text color to baseOrange and maxProgress to 100; recycle in
            // finally releases the TypedArray even if a read throws.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.CustomProgressBar, defStyleAttr, 0)
            try {
                progressColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.orangeProgressBar))
                backgroundColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.orangeProgressBar))
                bottomTextColor = typedArray.getColor(4, ContextCompat.getColor(context, R.color.baseOrange))
                maxProgress = typedArray.getInt(1, 100)
            } finally {
                typedArray.recycle()
            }
        }
        // These lines apply the colors read from the attributes. circleColorPaint keeps its first
        // color until onDraw sets it.
        progressPaint.color = progressColor
        backgroundPaint.color = backgroundColor
        textPaint.color = bottomTextColor
    }

    /**
     * Converts sp to pixels using the display metrics, so 11 sp at density 2 with font scale 1
     * gives 22 px.
     */
    private fun scaledTextSize(sp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp.toFloat(), context.resources.displayMetrics)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()

        val yRatio = 2

        // draw progress bar background
        val backgroundTop = height / yRatio - progressBarHeight / yRatio
        val backgroundBottom = height / yRatio + progressBarHeight / yRatio
        canvas.drawRoundRect(0f, backgroundTop, width, backgroundBottom, 90f, 90f, backgroundPaint)

        // Float division keeps the fraction, e.g. progress 30 of 100 on a 500 px view fills 150
        // px.
        val progressWidth = (currentProgress.toFloat() / maxProgress) * width
        canvas.drawRoundRect(0f, backgroundTop, progressWidth, backgroundBottom, convertDpToPx(4f, context), convertDpToPx(4f, context), progressPaint)

        // thresholds
        val yBtmText = 35
        val yTopText = 35
        thresholds.forEach { threshold ->
            val x = (threshold.value.toFloat() / maxProgress) * width
            val marginTxt = textPaint.textSize
            // Recomputed on every draw and stored on the Threshold, so it always matches the
            // progress at the last draw.
            threshold.isPassed = currentProgress >= threshold.value
            // Thresholds at or below current progress get a baseOrange circle, the rest
            // ceruleanTwo; only circleColorPaint is used for the circle drawn just after.
            if (threshold.isPassed) {
                setCircleColor(ContextCompat.getColor(context, R.color.baseOrange))
            } else {
                ContextCompat.getColor(context, R.color.lightBlue)
                setCircleColor(ContextCompat.getColor(context, R.color.ceruleanTwo))
            }
            val baseOrange = ContextCompat.getColor(context, R.color.baseOrange)
            val black = ContextCompat.getColor(context, R.color.black)
            val blueLight = ContextCompat.getColor(context, R.color.blueLight)

            // The background and filled bar are already drawn in this frame, so these colors take
            // effect from the next onDraw, replacing the colors read in init.
            setProgressColor(baseOrange)
            setTextColor(black)
            setProgressBarColor(blueLight)
            // Circle of 22 px radius centered on the bar's vertical middle at the threshold's x.
            canvas.drawCircle(x, height / yRatio, 22f, circleColorPaint)

            threshold.topImage?.let {
                val topImageSize = 40
                // These local width and height shadow the view's and hold a 40 dp square in pixels
                // from the system density, e.g. 120 px at density 3; the bitmap is rescaled on
                // each draw.
                val width = (Resources.getSystem().displayMetrics.density * topImageSize).toInt()
                val height = (Resources.getSystem().displayMetrics.density * topImageSize).toInt()
                val scaledBitmap = Bitmap.createScaledBitmap(it, width, height, true)
                // The image is centered on x with its bottom yTopText px above the bar, the same
                // baseline as topText, so both drawn together overlap.
                canvas.drawBitmap(
                    scaledBitmap,
                    x - scaledBitmap.width / 2.toFloat(),
                    backgroundTop - yTopText - scaledBitmap.height, null
                )
            }

            threshold.topText?.let {
                canvas.drawText(it, x, backgroundTop - yTopText, textPaint)
            }

            threshold.bottomText?.let {
                // Adding one text size to the gap places the baseline far enough below the bar
                // that the glyphs, which rise above the baseline, clear it.
                canvas.drawText(it, x, backgroundBottom + yBtmText + marginTxt, textPaint)
            }
        }
    }

    fun setProgress(progress: Int) {
        // A value of 150 with maxProgress 100 is stored as 100.
        currentProgress = progress.coerceAtMost(maxProgress)
        invalidate()
    }

    fun setMaxProgress(max: Int) {
        // currentProgress is not re-clamped here, so lowering the maximum below the current
        // progress lets the fill exceed the view width.
        maxProgress = max
        invalidate()
    }

    /**
     * Thresholds are appended without checking for duplicates; two with the same value draw on top
     * of each other.
     */
    fun addThreshold(value: Int, topText: String? = null, bottomText: String? = null) {
        thresholds.add(Threshold(value, topText, bottomText))
        invalidate()
    }


    /**
     * bottomText defaults to an empty string rather than null, so the bottom drawText branch still
     * runs.
     */
    fun addThresholdWithImages(value: Int, topDrawableBitmap: Bitmap? = null, bottomText: String = "") {
        thresholds.add(Threshold(value, topImage = topDrawableBitmap, bottomText = bottomText))
        invalidate()
    }

    fun clearThresholds() {
        thresholds.clear()
        invalidate()
    }

    /**
     * Each private setter updates both the stored color field and the paint that draws with it.
     */
    private fun setProgressColor(color: Int) {
        progressColor = color
        progressPaint.color = progressColor
        invalidate()
    }

    private fun setCircleColor(color: Int) {
        circleColor = color
        circleColorPaint.color = circleColor
        invalidate()
    }

    private fun setTextColor(color: Int) {
        bottomTextColor = color
        textPaint.color = bottomTextColor
        invalidate()
    }

    private fun setProgressBarColor(color: Int) {
        backgroundColor = color
        backgroundPaint.color = backgroundColor
        invalidate()
    }

    /**
     * Converts dp to pixels, e.g. 4 dp at density 2.5 gives 10 px for the fill's corner radius.
     */
    private fun convertDpToPx(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    /**
     * isPassed is a var because onDraw rewrites it on every frame.
     */
    data class Threshold(
        val value: Int,
        val topText: String? = null,
        val bottomText: String? = null,
        val topImage: Bitmap? = null,
        val bottomImage: Bitmap? = null,
        var isPassed: Boolean = false
    )
}
