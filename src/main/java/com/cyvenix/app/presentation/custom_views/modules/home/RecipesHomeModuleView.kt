/*
 * Shows the items of a RecipesHomeModule in a RecyclerView through a private adapter. Item taps go
 * to onItemClick, and show-more taps go to onShowMoreClick and an analytics event. Set the
 * callbacks before or after submitData. The RecyclableView overrides save and restore the list's
 * layout-manager state, so a host that reuses this view can keep the list's position.
 */
package com.cyvenix.app.presentation.custom_views.modules.home

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.cyvenix.app.R
import com.cyvenix.app.databinding.ViewRecipesHomeModuleBinding
import com.cyvenix.app.databinding.ViewRecipesHomeModuleItemBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsRecipeEvents
import com.cyvenix.app.models.home.RecipesHomeModule
import com.cyvenix.app.presentation.pages.recipesPage.RecipesMenuItems
import com.cyvenix.app.presentation.utils.RecyclableView
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class RecipesHomeModuleView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr), RecyclableView {
    /**
     * Passing true attaches the inflated layout as this FrameLayout's child.
     */
    private val binding = ViewRecipesHomeModuleBinding.inflate(LayoutInflater.from(context), this, true)
    private val adapter = Adapter()
    private var module: RecipesHomeModule? = null

    var onShowMoreClick: () -> Unit = {}
    var onItemClick: ((RecipesMenuItems) -> Unit) = {}


    init {
        binding.recyclerView.adapter = adapter
        // The lambda reads onItemClick at tap time, so assigning onItemClick after construction
        // still takes effect.
        adapter.onClick = { onItemClick(it) }

        binding.showMoreButton.setOnClickListener {
            onShowMoreClick()
            // This event is logged after the callback has run.
            AnalyticsManager.logEventOnRecipeGroupClick(AnalyticsRecipeEvents.RECIPE_GROUP_CLICK,AnalyticsParameterValues.RECIPES_CLICK_ALL_FROM_HOME_AND_KITCHEN_SCREEN.paramName)
        }
    }


    /********
     * Public methods
     */
    fun submitData(module: RecipesHomeModule){
        this.module = module

        adapter.setData(module.items, true)
    }

    /********
     * RecyclableView implements
     */
    override fun onRecyclerSavedState(): Parcelable? {
        // This returns null when no layout manager is set.
        return binding.recyclerView.layoutManager?.onSaveInstanceState()
    }


    override fun onRecyclerRestoreState(state: Parcelable?) {
        // Without a layout manager, the state is silently dropped.
        binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
    }

    /********
     * Adapter
     */
    private class Adapter: MultiRecyclerAdapter<RecipesMenuItems>() {
        var onClick: ((RecipesMenuItems) -> Unit) = {}

        init {
            register(::bind, ::Holder, R.layout.view_recipes_home_module_item)
        }

        private fun bind(holder: Holder, item: RecipesMenuItems, pos: Int){
            holder.binding.apply {
                titleText.text = root.context.getString(item.stringRes)
                image.setImageResource(item.drawableRes)
                // Each rebind replaces the listener, so a recycled holder reports the item it
                // currently shows.
                contentLayout.setOnClickListener { onClick(item) }
            }
        }


        private class Holder(view: View) : RecyclerView.ViewHolder(view){
            /**
             * This wraps the view the adapter already inflated; it does not inflate again.
             */
            val binding = ViewRecipesHomeModuleItemBinding.bind(itemView)
        }
    }
}
