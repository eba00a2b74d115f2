package com.cyvenix.app.presentation.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.widget.doAfterTextChanged
import com.cyvenix.app.databinding.ViewSearchViewBinding

/**
 * The search field above the shop list: each change of its text goes to the filter set with
 * [setOnFilter].
 */
class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewSearchViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var onFilter: (CharSequence?) -> Unit = {}

    init {
        binding.searchText.doAfterTextChanged { onFilter(it) }
    }

    fun setOnFilter(listener: (CharSequence?) -> Unit) {
        onFilter = listener
    }

    override fun clearFocus() {
        binding.searchText.clearFocus()
        super.clearFocus()
    }
}
