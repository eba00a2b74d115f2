/*
 * Shows a row of count dots in which the item whose position equals selected gets the selected
 * drawable and every other item the unselected one; both setters rebind every item, so each bind
 * only compares its position with selected.
 */
package com.cyvenix.app.presentation.custom_views.modules.dots

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemDotBinding

class DotsListAdapter : RecyclerView.Adapter<DotsListAdapter.ViewHolder>() {
	private var count: Int = 0
	/**
	 * Starts at 0, so the first dot is highlighted before any selection is set; a value at or
	 * beyond count matches no item.
	 */
	private var selected: Int = 0

	fun setData(count: Int) {
		this.count = count
		notifyDataSetChanged()
	}

	fun setSelectedDot(position: Int) {
		if (position != selected) {
			this.selected = position
			notifyDataSetChanged()
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dot, parent, false)
		return ViewHolder(
			view
		)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		holder.bindData(position == selected)
	}

	override fun getItemCount() = count

	inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val binding = ItemDotBinding.bind(itemView)

		fun bindData(isSelected: Boolean) {
			binding.itemDotsImage.setImageResource(
				if (isSelected) R.drawable.item_dot_selected else R.drawable.item_dot_unselected
			)
		}
	}
}
