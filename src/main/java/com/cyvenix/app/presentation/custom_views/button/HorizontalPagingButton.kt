package com.cyvenix.app.presentation.custom_views.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewPagingButtonBinding

/**
 * The arrow that turns a paged list one page back or forward. At the first or last page there is nowhere to go,
 * so the button is disabled and shows the dimmed arrow, as the receipt list's arrows do.
 */
class HorizontalPagingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewPagingButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /** True for the button that moves forward; it decides which way the arrow points. */
    var forward: Boolean = true
        set(value) {
            field = value
            updateArrow()
        }

    init {
        updateArrow()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateArrow()
    }

    private fun updateArrow() {
        binding.viewPagingButtonArrowImageView.setImageResource(
            when {
                forward && isEnabled -> R.drawable.right
                forward -> R.drawable.right_off
                isEnabled -> R.drawable.left
                else -> R.drawable.left_off
            }
        )
    }
}
