/*
 * Clips the RecyclerView's drawing to its bounds with only the bottom-left corner rounded by dp20,
 * rebuilding the path on every draw so it follows the current size.
 */
package com.cyvenix.app.presentation.custom_views.modules.banners

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.obridex.mod.v2.core.utils.Ui

class BannerRoundedRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Computed once on first use and reused by every draw.
     */
    val dp20 by lazy {
        Ui.toPx(20f).toFloat()
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path = Path()
        // Radii come in x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the last corner is rounded.
        path.addRoundRect(
            RectF(
                0.0f,
                0.0f,
                width.toFloat(),
                height.toFloat()
            ),
            floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, dp20, dp20),
            Path.Direction.CW
        )
        // The clip is set before super.dispatchDraw, so every child drawn afterwards is limited to
        // the path.
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
    }
}
