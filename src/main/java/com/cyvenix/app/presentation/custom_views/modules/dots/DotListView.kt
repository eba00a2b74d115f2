package com.cyvenix.app.presentation.custom_views.modules.dots

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.cyvenix.app.databinding.ViewDotListBinding

class DotListView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

	private val binding = ViewDotListBinding.inflate(LayoutInflater.from(context), this, true)

	private val dotsAdapter = DotsListAdapter()

	init {
		setupRecycler(context)
		// In the layout editor no data is supplied, so the preview shows three dots with the
		// second one selected.
		if (isInEditMode) {
			dotsAdapter.setData(3)
			dotsAdapter.setSelectedDot(1)
		}
	}

	private fun setupRecycler(context: Context) {
		binding.viewDotListRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
		binding.viewDotListRecycler.adapter = dotsAdapter
	}

	fun setData(count: Int) {
		dotsAdapter.setData(count)

		// A single dot carries no information, so the indicator is hidden
		this.visibility = if (count > 1) View.VISIBLE else View.GONE
	}

	/**
	 * A negative position, as a scroll listener gets while no page is fully visible, keeps the
	 * current dot; one at or beyond count highlights no dot.
	 */
	fun setSelected(position: Int) {
		if (position < 0) return
		dotsAdapter.setSelectedDot(position)
	}
}
