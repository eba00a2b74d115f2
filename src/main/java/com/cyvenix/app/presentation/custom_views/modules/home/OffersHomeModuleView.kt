/*
 * Shows an offers module as a list of item cards in a RecyclerView, plus a show-more button. A
 * host calls submitData, which hands the module's items to the private adapter. The adapter fills
 * each card with title, subtitle, price bubble and image. Card taps and the button are forwarded
 * to callbacks the host can set. The list's scroll position is saved and restored through the
 * layout manager for the RecyclableView hooks.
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
import com.cyvenix.app.databinding.ViewOffersHomeModuleBinding
import com.cyvenix.app.databinding.ViewOffersHomeModuleItemBinding
import com.cyvenix.app.models.home.OffersHomeModule
import com.cyvenix.app.presentation.custom_views.set
import com.cyvenix.app.presentation.utils.RecyclableView
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class OffersHomeModuleView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), RecyclableView {

    private val binding = ViewOffersHomeModuleBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = Adapter()
    private var module: OffersHomeModule? = null

    var onShowMoreClick: () -> Unit = {}
    var onItemClick: (OffersHomeModule.Item) -> Unit = {}

    init {
        binding.recyclerView.adapter = this.adapter
        // The lambda reads onItemClick when a tap happens, so a handler assigned after
        // construction still receives taps.
        adapter.onClick = { onItemClick(it) }
        // Reads onShowMoreClick at click time, so it can be replaced at any point.
        binding.showMoreButton.setOnClickListener { onShowMoreClick() }
    }

    fun submitData(module: OffersHomeModule) {
        this.module = module
        adapter.setData(module.items, true)
    }

    /**
     * Returns null when the RecyclerView has no layout manager, and restoring is then skipped.
     */
    override fun onRecyclerSavedState(): Parcelable? = binding.recyclerView.layoutManager?.onSaveInstanceState()
    override fun onRecyclerRestoreState(state: Parcelable?) {
        binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    private class Adapter : MultiRecyclerAdapter<OffersHomeModule.Item>() {
        var onClick: (OffersHomeModule.Item) -> Unit = {}

        init {
            register(::bind, ::Holder, R.layout.view_offers_home_module_item)
        }

        fun bind(holder: Holder, item: OffersHomeModule.Item, pos: Int) {
            with(holder.binding) {
                title.text = item.title
                subtitle.text = item.subtitle

                priceBubble.set(item)

                // The placeholder is shown while the image loads and stays if loading fails.
                Glide.with(image)
                    .load(item.imageUrl)
                    .placeholder(R.drawable.image_offer_placeholder)
                    .error(R.drawable.image_offer_placeholder)
                    .into(image)

                // The listener is set again on every bind, so a reused holder reports its current
                // item, not an earlier one.
                contentLayout.setOnClickListener { onClick(item) }
            }
        }

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val binding = ViewOffersHomeModuleItemBinding.bind(itemView)
        }
    }
}
