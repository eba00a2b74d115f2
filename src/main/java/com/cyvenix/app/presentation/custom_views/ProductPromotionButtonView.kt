/*
 * Frame layout whose only work is inflating its promotion-button layout as a child at
 * construction; it offers no methods of its own.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.cyvenix.app.databinding.ViewProductPromotionButtonBinding

class ProductPromotionButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttrs: Int = 0
) : FrameLayout(context, attrs, defStyleAttrs) {
    private val binding = ViewProductPromotionButtonBinding.inflate(LayoutInflater.from(context), this, true)
}
