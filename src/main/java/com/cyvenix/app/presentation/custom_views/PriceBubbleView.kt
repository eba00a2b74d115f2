/*
 * Shows a single price or an old and new price pair; each call to set rewrites text sizes, texts,
 * the old-price background and visibility, so a reused view keeps no state from an earlier call.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewPriceBubbleBinding
import com.cyvenix.app.presentation.custom_views.userForm.validation.FormValidator

class PriceBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewPriceBubbleBinding.inflate(LayoutInflater.from(context), this, true)
    private var mHeight: Int = resources.getDimensionPixelSize(R.dimen.price_bubble_item_height)

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.PriceBubbleView, defStyleAttr, 0).recycle()
        // In the layout editor a sample two-price pairing is filled in for preview.
        if (isInEditMode) {
            set(false, "123.99zł", "89,99zł")
        }
    }

    fun set(isSinglePrice: Boolean, previousPrice: String?, currentPrice: String?) {
        when {
            // Prices matching FormValidator.priceRegex get 16sp; any other text, and null, falls
            // to 11sp here.
            currentPrice?.matches(FormValidator.priceRegex) == true -> {
                binding.newPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            }
            else -> {
                binding.newPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
                binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11F)
            }
        }
        // A null price is put back to 16sp, so only non-matching text stays at 11sp.
        if (currentPrice == null) {
            binding.newPriceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            binding.priceText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
        }

        binding.oldPriceText.text = previousPrice
        binding.newPriceText.text = currentPrice
        binding.priceText.text = currentPrice
        binding.oldPriceText.setBackgroundResource(
            if (isSinglePrice || currentPrice == null)
                R.drawable.bg_price_single_blue
            else
                R.drawable.bg_price_bottom
        )
        // Example: isSinglePrice false with a null current price shows only the old price, on the
        // single-style background.
        binding.oldPriceText.isVisible = !isSinglePrice
        binding.newPriceText.isVisible = !isSinglePrice && currentPrice != null
        binding.priceText.isVisible = isSinglePrice && currentPrice != null
    }
}
