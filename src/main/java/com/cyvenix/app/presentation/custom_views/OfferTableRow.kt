/*
 * Row view that inflates its layout into itself and exposes the binding so callers fill its child
 * views directly.
 */
package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.cyvenix.app.databinding.OfferTableRowBinding

class OfferTableRow @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): RelativeLayout(context, attrs, defStyleAttr) {

    /**
     * Public so owners can set the row's contents; the view itself sets nothing.
     */
    val binding = OfferTableRowBinding.inflate(LayoutInflater.from(context), this, true)

}
