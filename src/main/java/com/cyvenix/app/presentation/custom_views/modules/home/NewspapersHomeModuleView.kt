/*
 * Shows a home module's newspapers as a recycler list of first-page images and passes taps out
 * through two callbacks. Callers set onItemClick and onShowMoreClick, then call submitData to fill
 * the list. Item taps travel from the inner adapter's onClick to this view's onItemClick. Scroll
 * position is saved and restored through the recycler's layout manager.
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
import com.cyvenix.app.databinding.ViewNewspapersHomeModuleBinding
import com.cyvenix.app.databinding.ViewNewspapersHomeModuleItemBinding
import com.cyvenix.app.models.home.NewspapersHomeModule
import com.cyvenix.app.models.newspaper.Newspaper
import com.cyvenix.app.presentation.utils.RecyclableView
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class NewspapersHomeModuleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
): FrameLayout(context, attributeSet, defStyleAttr), RecyclableView {

    /**
     * Inflating with attach set to true makes the item layout a child of this FrameLayout.
     */
    private val binding = ViewNewspapersHomeModuleBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = Adapter()
    private var module: NewspapersHomeModule? = null

    var onShowMoreClick: () -> Unit = {}
    var onItemClick: (Newspaper) -> Unit = {}

    init {
        binding.recyclerView.adapter = adapter

        // The lambda reads onItemClick when a tap happens, so assigning the property after
        // construction still takes effect.
        adapter.onClick = {
            onItemClick(it)
        }

        binding.showMoreButton.setOnClickListener {
            onShowMoreClick()
        }
    }

    fun submitData(module: NewspapersHomeModule) {
        this.module = module
        adapter.setData(module.items, true)
    }

    /**
     * Returns null when the recycler has no layout manager, and restoring then does nothing.
     */
    override fun onRecyclerSavedState(): Parcelable? {
        return binding.recyclerView.layoutManager?.onSaveInstanceState()
    }

    override fun onRecyclerRestoreState(state: Parcelable?) {
        binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    private class Adapter : MultiRecyclerAdapter<Newspaper>() {

        init {
            // Ties the item layout to Holder for creation and to bind for filling each row.
            register(
                ::bind,
                ::Holder,
                R.layout.view_newspapers_home_module_item
            )
        }

        var onClick: (Newspaper) -> Unit = {}

        private fun bind(holder: Holder, item: Newspaper, pos: Int) = with(holder) {
            // A newspaper with no pages passes null to Glide as the image source.
            Glide.with(binding.image)
                .load(item.pages.firstOrNull()?.image)
                .into(binding.image)
            // The listener is set again on every bind, so a recycled row reports the item it now
            // shows.
            binding.root.setOnClickListener {
                onClick(item)
            }
        }

        private class Holder(view: View): RecyclerView.ViewHolder(view) {
            /**
             * Binds to the already inflated item view instead of inflating a new one.
             */
            val binding = ViewNewspapersHomeModuleItemBinding.bind(itemView)
        }

    }

}
