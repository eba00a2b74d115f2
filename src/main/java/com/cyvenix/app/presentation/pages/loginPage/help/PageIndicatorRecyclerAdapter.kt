/*
 * Shows a row of page indicators in a RecyclerView. The caller submits the whole Indicator list,
 * each bound view is marked activated when its item is selected, and a tap reports that Indicator
 * back through Listener.
 */
package com.cyvenix.app.presentation.pages.loginPage.help

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemIndicatorBinding

class PageIndicatorRecyclerAdapter(
  private val listener: Listener,
) : RecyclerView.Adapter<PageIndicatorRecyclerAdapter.IndicatorViewHolder>() {

  private var indicators: List<Indicator> = emptyList()

  @SuppressLint("NotifyDataSetChanged")
  fun submitList(indicators: List<Indicator>) {
    this.indicators = indicators
    notifyDataSetChanged()
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int,
  ): IndicatorViewHolder = IndicatorViewHolder(
    LayoutInflater.from(parent.context).inflate(
      R.layout.item_indicator,
      parent,
      false,
    )
  )

  override fun getItemCount(): Int = indicators.size

  override fun onBindViewHolder(
    holder: IndicatorViewHolder,
    position: Int,
  ) {
    holder.bind(indicators[position])
  }

  data class Indicator(
    val position: Int,
    val selected: Boolean,
  )

  /**
   * The holder is inner so it can reach the adapter's listener.
   */
  inner class IndicatorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ItemIndicatorBinding.bind(itemView)

    fun bind(indicator: Indicator) {
      binding.itemIndicatorIndicatorImageView.isActivated = indicator.selected
      // Each bind sets a fresh listener that captures the current indicator, which replaces the
      // one left from an earlier binding of a recycled view.
      binding.root.setOnClickListener {
        listener.onPageIndicatorSelected(indicator)
      }
    }
  }

  interface Listener {
    fun onPageIndicatorSelected(indicator: Indicator)
  }
}
