/*
 * Shows the recipes page as a multi-type list whose rows are chosen by each item's runtime type: a
 * Boolean becomes the horizontal category menu, a Recipe becomes a recipe card, and the sync
 * markers become in-progress, empty or failure rows. Callers pass data through
 * setDataForReversedLayout, which flips the list before handing it on. User actions leave through
 * three listener properties that the host assigns. The nested menu adapter is created once and
 * attached on every bind of the menu row, and recyclerViewState carries that menu's scroll
 * position from one bind to the next.
 */
package com.cyvenix.app.presentation.pages.recipesPage

import android.os.Parcelable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemRecipeBinding
import com.cyvenix.app.databinding.ItemRecipeRecyclerHorizontalBinding
import com.cyvenix.app.databinding.ItemRecipiesEmptyDataBinding
import com.cyvenix.app.databinding.ItemRecipiesSyncFailedBinding
import com.cyvenix.app.databinding.ItemRecipiesSyncInProgressBinding
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.functional.analitycs.AnalyticsParameterValues
import com.cyvenix.app.functional.analitycs.events.AnalyticsRecipeEvents
import com.cyvenix.app.models.recipe.Recipe
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.cyvenix.app.utils.CenterSmoothScroller
import com.obridex.mod.v2.core.IMEx
import com.obridex.mod.v2.core.utils.Ui
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class RecipesPageAdapter : MultiRecyclerAdapter<Any>() {

    /**
     * Saved layout-manager state of the horizontal menu. It is restored on each bind and re-saved
     * after a programmatic smooth scroll or a category click, so a rebind does not reset the
     * menu's scroll.
     */
    private var recyclerViewState: Parcelable? = null

    /**
     * Built on first access and filled with every RecipesMenuItems constant in declaration order.
     * Its selection state outlives any single view holder.
     */
    val adapterMenu: RecipesPageMenuAdapter by lazy {
        val adapter = RecipesPageMenuAdapter()
        adapter.items = RecipesMenuItems.values().toList()
        adapter
    }

    /**
     * Each listener defaults to a no-op. This one receives the id of the tapped recipe.
     */
    var recipeChosenListener : (Long) -> Unit = {}
    var refreshRecipesListener: () -> Unit = {}
    var categoryChanged: ((RecipesMenuItems) -> Unit) = {}

    /**
     * One scroller is reused for every programmatic menu scroll, and its targetPosition is
     * overwritten before each start.
     */
    private val smoothScroller by lazy { CenterSmoothScroller(IMEx.context()) }

    init {
        // The predicate matches any Boolean, and onBind ignores the value.
        register(RecipeHorizontalVH::onBind, this::RecipeHorizontalVH, R.layout.item_recipe_recycler_horizontal) { it is Boolean }

        register(RecipeVH::onBind, this::RecipeVH, R.layout.item_recipe) { it is Recipe }

        register(InProgressVH::onBind, this::InProgressVH, R.layout.item_recipies_sync_in_progress) { it is SyncInProgressData }
        register(EmptyDataVH::onBind, this::EmptyDataVH, R.layout.item_recipies_empty_data) { it is EmptyData }
        register(FailureVH::onBind, this::FailureVH, R.layout.item_recipies_sync_failed) { it is SyncFailedData }
    }

    /**
     * Null is allowed. The menu click analytics then log the fixed "all" parameter value instead
     * of a category name.
     */
    fun setSelectedCategory(category: RecipesMenuItems?) {
        adapterMenu.selectedCategory = category
    }

    fun setDataForReversedLayout(data: List<Any>) {
        // Konieczne odwrócenie listy danych, bo RecyclerView rysuje wszystko od dołu do góry
        val dataForReversedLayout = data.reversed()
        setData(dataForReversedLayout, false)
    }

    inner class RecipeHorizontalVH(v: View) : RecyclerView.ViewHolder(v) {

        private val binding = ItemRecipeRecyclerHorizontalBinding.bind(itemView)

        fun onBind(item: Boolean, position: Int) {
            binding.apply {

                // A new LinearLayoutManager is created on each bind, so it starts with no scroll
                // state. Restoring recyclerViewState below puts the previous position back.
                itemRecipeRecyclerHorizontal.layoutManager = LinearLayoutManager(itemRecipeRecyclerHorizontal.context, RecyclerView.HORIZONTAL, false)
                itemRecipeRecyclerHorizontal.onFlingListener
                itemRecipeRecyclerHorizontal.adapter = adapterMenu

                itemRecipeRecyclerHorizontal.layoutManager?.onRestoreInstanceState(recyclerViewState)
                // When the menu adapter reports a pending smoothScrollPosition, the menu scrolls
                // to it. The state saved here is taken right after the scroll starts, not after it
                // finishes.
                this@RecipesPageAdapter.adapterMenu.smoothScrollPosition?.let {scrollTo ->
                    smoothScroller.targetPosition = scrollTo
                    itemRecipeRecyclerHorizontal.layoutManager?.startSmoothScroll(smoothScroller)
                    recyclerViewState = itemRecipeRecyclerHorizontal.layoutManager?.onSaveInstanceState()
                }

                // Reassigned on every bind, so the callback always uses the currently bound menu
                // list. It logs the click and saves the scroll state before calling
                // categoryChanged, so a later rebind restores the position the user had at click
                // time.
                adapterMenu.selectedFiler = {
                    AnalyticsManager.logEventOnRecipeGroupClick(AnalyticsRecipeEvents.RECIPE_GROUP_CLICK, adapterMenu.selectedCategory?.name ?: AnalyticsParameterValues.RECIPES_CLICK_ALL_FROM_HOME_AND_KITCHEN_SCREEN.paramName)
                    recyclerViewState = itemRecipeRecyclerHorizontal.layoutManager?.onSaveInstanceState()
                    categoryChanged(it)
                }
            }
        }
    }

    inner class RecipeVH(v: View) : RecyclerView.ViewHolder(v) {

        private val binding = ItemRecipeBinding.bind(itemView)

        fun onBind(item: Recipe, position: Int) {
            binding.apply {

                val params: ViewGroup.MarginLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                // A top margin of -30 passed through Ui.toPx pulls the card up over the row above.
                // The status rows use the same offset.
                params.setMargins(0, Ui.toPx(-30f), 0, 0)

                itemRecipeTitle.text = item.title

                // The image view is tagged with the adapter position as a string, which the log
                // line reports along with the URL.
                itemRecipeImage.tag = position.toString()
                Log.i("PHOTO_DEBUG", "Position ${itemRecipeImage.tag} url: ${item.image}")
                // The same placeholder drawable is shown while loading and when the load fails.
                Glide.with(itemRecipeImage)
                    .load(item.image)
                    .placeholder(R.drawable.recipe_new_placeholder)
                    .error(R.drawable.recipe_new_placeholder)
                    .into(itemRecipeImage)

                // The click listener is replaced on every bind, so it captures the recipe
                // currently shown. It logs the title and passes the id.
                itemView.setOnClickListener {
                    AnalyticsManager.logEventOnRecipeClick(AnalyticsRecipeEvents.RECIPE_OPEN, item.title)
                    recipeChosenListener(item.id)
                }
            }
        }
    }

    inner class InProgressVH(view: View): RecyclerView.ViewHolder(view) {
        private val binding = ItemRecipiesSyncInProgressBinding.bind(itemView)

        fun onBind(item: SyncInProgressData, position: Int) {
            // The in-progress row only needs the shared negative margin. It has no text or
            // listeners.
            val params: ViewGroup.MarginLayoutParams = binding.root.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, Ui.toPx(-30f), 0, 0)
        }
    }

    inner class FailureVH(view: View): RecyclerView.ViewHolder(view) {
        private val binding = ItemRecipiesSyncFailedBinding.bind(itemView)

        fun onBind(item: SyncFailedData, position: Int) {
            binding.apply {
                val params: ViewGroup.MarginLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, Ui.toPx(-30f), 0, 0)

                // The refresh button calls refreshRecipesListener, so any reload depends on the
                // host's implementation.
                itemCouponSyncFailedRefreshButton.setOnClickListener {
                    refreshRecipesListener()
                }
            }
        }
    }

    inner class EmptyDataVH(view: View): RecyclerView.ViewHolder(view) {
        private val binding = ItemRecipiesEmptyDataBinding.bind(itemView)

        fun onBind(item: EmptyData, position: Int) {
            binding.apply {
                val params: ViewGroup.MarginLayoutParams = root.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0, Ui.toPx(-30f), 0, 0)

                // The empty-data text is set from a string resource on each bind.
                itemSyncInProgressInfo.setText(R.string.empty_data_recipes)
            }
        }
    }
}
