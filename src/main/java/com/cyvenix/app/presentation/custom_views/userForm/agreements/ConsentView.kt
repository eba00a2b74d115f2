/*
 * Inflates a checkbox row with consent text and a required marker, both set from XML attributes,
 * and exposes the checkbox selection as the view's own selected state. A click toggles the
 * checkbox and reports the new state to listener. setSelected changes the checkbox without
 * notifying listener.
 */
package com.cyvenix.app.presentation.custom_views.userForm.agreements

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewConsentBinding

class ConsentView (context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = ViewConsentBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ConsentView,
            0,
            0
        )

        try {
            // Index 1: "is required" flag, index 0: consent text
            val isRequired = typedArray.getBoolean(1, false)
            binding.viewConsentIsRequired.isVisible = isRequired

            val text = typedArray.getString(0)
            binding.viewConsentText.text = text

            // The lambda reads listener at click time, so a listener assigned after construction
            // still receives the event, even though its declaration below runs after this init
            // block.
            binding.viewConsentCheckbox.setOnClickListener {
                it.isSelected = !it.isSelected
                listener?.onChanged(isSelected)
            }

        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Notified only by user clicks, never by selection changes made in code through setSelected.
     */
    var listener: Listener? = null
    val content: AppCompatTextView
        get() = binding.viewConsentText

    override fun setSelected(selected: Boolean) {
        binding.apply {
            if (viewConsentCheckbox.isSelected != selected)
                viewConsentCheckbox.isSelected = selected
        }
    }

    override fun isSelected(): Boolean {
        return binding.viewConsentCheckbox.isSelected
    }

    fun setTextSpannable(spannableString: SpannableString) {
        binding.viewConsentText.text = spannableString
        invalidate()
        requestLayout()
    }

    interface Listener {

        fun onChanged(isSelected: Boolean)

    }
}
