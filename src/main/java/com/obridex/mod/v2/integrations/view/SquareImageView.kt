/*
 * Measures the image view normally, then forces it square by copying one measured side onto both
 * sides. Which side wins comes from the majorDim XML attribute at construction, and the property
 * can be changed later.
 */
package com.obridex.mod.v2.integrations.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obridex.mod.integrations.R

open class SquareImageView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    var majorDim: MajorDim = MajorDim.WIDTH

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.SquareImageView, defStyleAttr, 0)
            // Attribute value 0 (also the default) selects WIDTH and 1 selects HEIGHT. Any other
            // value makes first throw NoSuchElementException.
            majorDim = MajorDim.values().first { it.id == typedArray.getInt(R.styleable.SquareImageView_majorDim, 0) }
            typedArray.recycle()
        }
    }

    /**
     * super.onMeasure must run first so that measuredWidth and measuredHeight hold values. For
     * example, 300x120 with WIDTH becomes 300x300.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val dimen = when (majorDim) {
            MajorDim.WIDTH -> measuredWidth
            else -> measuredHeight
        }
        setMeasuredDimension(dimen, dimen)
    }

    enum class MajorDim(val id: Int) {
        WIDTH(0),
        HEIGHT(1)
    }
}
