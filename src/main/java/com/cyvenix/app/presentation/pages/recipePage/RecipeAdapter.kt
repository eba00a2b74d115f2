/*
 * Binds a recipe's rows into a RecyclerView: ingredient lines, preparation steps and a placeholder
 * for missing data. Each row kind is registered with its bind function, holder constructor, layout
 * and a class check on the item, and a shared helper formats ingredient quantities.
 */
package com.cyvenix.app.presentation.pages.recipePage

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.cyvenix.app.R
import com.cyvenix.app.databinding.ItemDataNotGivenBinding
import com.cyvenix.app.databinding.ItemIngredientBinding
import com.cyvenix.app.databinding.ItemPreparationStepBinding
import com.cyvenix.app.models.recipe.DataNotGiven
import com.cyvenix.app.models.recipe.Ingredients
import com.cyvenix.app.models.recipe.Preparations
import com.obridex.mod.v2.core.utils.Ui
import com.obridex.mod.v2.integrations.recycler.MultiRecyclerAdapter

class RecipeAdapter : MultiRecyclerAdapter<Any>() {

    private val _21dp = Ui.toPx(21f)
    private val _0dp = Ui.toPx(0f)

    init {
        // Each predicate matches one model class.
        register(IngredientVH::onBind, ::IngredientVH, R.layout.item_ingredient) { it is Ingredients }
        register(PreparationVH::onBind, ::PreparationVH, R.layout.item_preparation_step) { it is Preparations }
        register(EmptyDataVH::onBind, ::EmptyDataVH, R.layout.item_data_not_given) { it is DataNotGiven }
    }

    // Whole quantities are shown without decimals, others with one
    private fun setQuantityNumber(quantity: Double) : String {
        // Whole values drop decimals and others round to one: 2.0 gives "2", 0.333 gives "0.3".
        return if (quantity % 1 == 0.0) {
            quantity.format(0)
        } else {
            quantity.format(1)
        }
    }

    /**
     * String.format uses the default locale, so the decimal separator can be a comma.
     */
    private fun Double.format(digits: Int): String = String.format("%.${digits}f", this)

    inner class EmptyDataVH (view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemDataNotGivenBinding.bind(itemView)

        fun onBind(item: DataNotGiven, position: Int) = with(binding) {
            // Padding is set only when the item asks for it; otherwise the layout's own padding
            // stays.
            if (item.withPadding) {
                root.setPadding(0, 0, 0, Ui.toPx(25f))
                dataNotGiveMessage.setPadding(0,0,0,0)
            }
        }
    }

    inner class IngredientVH (v: View) : RecyclerView.ViewHolder(v) {
        private val binding = ItemIngredientBinding.bind(itemView)

        fun onBind(item: Ingredients, position: Int) = with(binding) {
            // The string resource receives title, formatted quantity and measure, in that order.
            ingredient.text = root.resources.getString(R.string.ingredient_placeholder, item.title, setQuantityNumber(item.quantity), item.quantityMeasure)
        }
    }

    inner class PreparationVH (v: View) : RecyclerView.ViewHolder(v) {
        private val binding = ItemPreparationStepBinding.bind(itemView)

        fun onBind(item: Preparations, position: Int) = with(binding) {
            // itemCount counts every row in the adapter, so the step badge hides only when the
            // list holds exactly one item.
            if (itemCount == 1) {
                stepNum.visibility = View.GONE
                stepNumBg.visibility = View.GONE
                instructions.setPadding(_21dp, 0, _21dp, 0)
            } else {
                stepNum.visibility = View.VISIBLE
                stepNumBg.visibility = View.VISIBLE
            }

            // Only the first row has its top margin cleared.
            if (position == 0) {
                (instructions.layoutParams as ViewGroup.MarginLayoutParams).topMargin = _0dp
            }

            instructions.text = item.description
            // Numbers come from the adapter position plus one, so position 0 shows "1".
            stepNum.text = position.plus(1).toString()
        }
    }
}
