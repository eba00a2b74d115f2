/*
 * Renders a list of recipe categories, each row showing the category's string and image, with the
 * selected category's card painted orange. Taps are reported through the selectedFiler callback
 * and do not change the selection, so the owner must set selectedCategory itself. Setting
 * selectedCategory also records that category's index in smoothScrollPosition for the owner to
 * read.
 */
package com.cyvenix.app.presentation.pages.recipesPage

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.base.BaseRecyclerAdapter
import com.cyvenix.app.databinding.ItemRecipeMenuBinding

class RecipesPageMenuAdapter : BaseRecyclerAdapter<RecipesMenuItems, RecipesPageMenuAdapter.RecipeMenuViewHolder>() {

    /**
     * Called with the tapped category. It is a no-op until the owner replaces it.
     */
    var selectedFiler: (RecipesMenuItems) -> Unit = {}

    /**
     * Holds null when the selected category is not in items. Only the selectedCategory setter
     * updates it.
     */
    var smoothScrollPosition: Int? = null

    var selectedCategory: RecipesMenuItems? = null
        set(value) {
            // The index is taken from items at the moment of assignment, so items must be set
            // before the selection. For example, items [A, B, C] and value C give 2, while a value
            // not in the list gives null.
            field = value
            // Remember where the selected category sits so the list can scroll to it
            smoothScrollPosition =
                when (val index = items.indexOf(value)) {
                    -1 -> null
                    else -> index
                }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeMenuViewHolder {
        return RecipeMenuViewHolder(inflate(parent, R.layout.item_recipe_menu))
    }

    override fun onBindViewHolder(holder: RecipeMenuViewHolder, item: RecipesMenuItems, position: Int) = with(holder.binding) {
        // Setting selectedCategory does not notify the adapter, so the highlight changes only on
        // rows that are bound again.
        selectContainer.setCardBackgroundColor(
            ContextCompat.getColor(
                root.context,
                if (item == selectedCategory) {
                    R.color.orange
                } else {
                    R.color.transparent
                }
            )
        )
        itemRecipeMenuTitle.text = root.resources.getString(item.stringRes)
        Glide.with(root.context).load(item.drawableRes).into(itemRecipeMenuImage)

        // The listener captures this row's item, so rebinding a recycled holder replaces it with
        // the new item.
        root.setOnClickListener {
            selectedFiler(item)
        }
    }

    class RecipeMenuViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val binding = ItemRecipeMenuBinding.bind(itemView)
    }
}
