/*
 * Container that inflates the empty-offers layout into itself and adds no behaviour of its own.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.cyvenix.app.databinding.ViewEmptyOffersBinding

class EmptyOffersView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Attached to this view on inflation; the field is never read afterwards.
     */
    private var binding = ViewEmptyOffersBinding.inflate(LayoutInflater.from(context), this, true)

}
