/*
 * Lists coupon items in a RecyclerView and forwards taps: in init the inner adapter's onClick is
 * wired to onItemClick, and the show-more button to onShowMoreClick, so callers may replace those
 * lambdas at any time. submitData hands the items to the adapter, whose bind fills the title,
 * subtitle, price, limit text and image for each row. The layout manager's scroll state can be
 * saved and restored through RecyclableView, so a host that reuses this view can keep its
 * position.
 */
package com.cyvenix.app.presentation.custom_views.modules.home

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewCouponsHomeModuleBinding
import com.cyvenix.app.databinding.ViewCouponsHomeModuleItemBinding
import com.cyvenix.app.models.home.CouponsHomeModule
import com.cyvenix.app.presentation.utils.RecyclableView
import com.obridex.mod.v2.core.Log
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class CouponsHomeModuleView @JvmOverloads constructor(
	context: Context,
	attributeSet: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), RecyclableView {

	private val binding = ViewCouponsHomeModuleBinding.inflate(LayoutInflater.from(context), this, true)

	private val adapter = Adapter()
	private var module: CouponsHomeModule? = null

	var onShowMoreClick: () -> Unit = {}
	var onItemClick: (CouponsHomeModule.Item) -> Unit = {}

	init {
		binding.recyclerView.adapter = adapter

		// Reads the property on each tap rather than capturing its value here, so assigning
		// onItemClick after construction still takes effect.
		adapter.onClick = { onItemClick(it) }
		binding.showMoreButton.setOnClickListener { onShowMoreClick() }
	}

	fun submitData(module: CouponsHomeModule) {
		this.module = module

		adapter.setData(module.items, true)
	}

	/**
	 * Returns null when no layout manager is set.
	 */
	override fun onRecyclerSavedState(): Parcelable? {
		return binding.recyclerView.layoutManager?.onSaveInstanceState()
	}

	override fun onRecyclerRestoreState(state: Parcelable?) {
		binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
	}

	private class Adapter : MultiRecyclerAdapter<CouponsHomeModule.Item>() {
		var onClick: (CouponsHomeModule.Item) -> Unit = {}

		init {
			register(::bind, ::Holder, R.layout.view_coupons_home_module_item)
		}

		private fun bind(holder: Holder, item: CouponsHomeModule.Item, pos: Int) {
			Log.d("MYTAGCOUPON1")
			holder.binding.title.text = item.title
			holder.binding.subtitle.text = item.subtitle
			// Zero or missing prices are not shown
			if (item.price.isNullOrBlank() || item.price == "0" || item.price == "0.00") {
				holder.binding.priceLayout.visibility = View.GONE
			} else {
				holder.binding.priceLayout.visibility = View.VISIBLE
				// Splits the price at the first dot, e.g. "12.99" gives full "12" and cent "99"; a
				// price without a dot, such as "5", gives "5" and an empty cent part.
				val full = item.price.substringBefore(".")
				val cent = item.price.substringAfter(".", "")
				holder.binding.priceFull.text = full
				holder.binding.priceCent.text = cent
				if (item.couponForNewUsers == true || item.couponPrize == true) {
					Log.d("FORNEWUSERS" + item.couponForNewUsers + " EKSTRA " + item.couponPrize)
				} else if (item.couponDedicated == true) {
					Log.d("DEDYKOWANY " + item.couponDedicated)
				}
			}
			if (item.couponLimitInfo.isNullOrEmpty()) {
				holder.binding.priceDescription.visibility = View.GONE
			} else {
				holder.binding.priceDescription.visibility = View.VISIBLE
				holder.binding.priceDescription.text = item.couponLimitInfo
			}

			Glide.with(holder.binding.image)
				.load(item.imageUrl)
				.into(holder.binding.image)

			// The listener is set again on every bind so that a recycled row reports its current
			// item.
			holder.binding.root.setOnClickListener { onClick(item) }
		}

		private class Holder(view: View) : RecyclerView.ViewHolder(view) {
			val binding = ViewCouponsHomeModuleItemBinding.bind(itemView)
		}
	}
}
