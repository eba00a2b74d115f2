/*
 * Shows one recipe. onCreate reads the recipe id from the navigation arguments and asks
 * RecipePageViewModel to load it. onViewCreated sets up two lists and observes the view model's
 * recipe. Each recipe it emits fills in the title, an optional Glide-loaded image, and two
 * RecipeAdapter instances, one for preparation steps and one for ingredients. The binding exists
 * only between onCreateView and onDestroyView, so every view access is a null-safe call. onResume
 * highlights a bottom bar item and records the analytics screen.
 */
package com.cyvenix.app.presentation.pages.recipePage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.databinding.PageRecipeBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.models.recipe.DataNotGiven
import com.cyvenix.app.models.recipe.Recipe
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.events.Event

class RecipePage : BasePage()
{
    /**
     * Null before onCreateView and after onDestroyView, so a setData call outside that span
     * changes no views.
     */
    private var binding: PageRecipeBinding? = null
    private val viewModel: RecipePageViewModel by viewModels()
    /**
     * The adapters are held by the fragment rather than the view, so a rebuilt view reattaches
     * these same instances in setRecyclerViews.
     */
    private val preparationPageAdapter: RecipeAdapter by lazy { RecipeAdapter() }
    private val ingredientsPageAdapter: RecipeAdapter by lazy { RecipeAdapter() }
    private val args: RecipePageArgs by navArgs()
    private var id: Long? = null

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        id = args.recipe
        // Loading here rather than in onViewCreated starts it once per fragment instance, not each
        // time the view is rebuilt; the observer added in onViewCreated receives the result.
        viewModel.getRecipeById(id ?: 0)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
                             ): View?
    {
        return inflater.inflate(R.layout.page_recipe, container, false).also { binding = PageRecipeBinding.bind(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsManager.logViewEvent(AnalyticsDictionary.RECIPE)
        setRecyclerViews()
        setObserver()
    }

    override fun onResume()
    {
        super.onResume()
        disableBottomIcon()
        AnalyticsManager.setCurrentScreen(AnalyticsDictionary.RECIPE)
    }

    private fun setObserver()
    {
        // Bound to viewLifecycleOwner, so updates stop with the view and a rebuilt view registers
        // a fresh observer.
        viewModel.recipe.observe(viewLifecycleOwner) { setData(it) }
    }

    private fun setRecyclerViews()
    {
        binding?.preparationRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = preparationPageAdapter
            // The list does not handle nested scrolling itself and leaves scrolling to its
            // surrounding layout; the ingredient list below does the same.
            isNestedScrollingEnabled = false
        }

        binding?.ingredientRecyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ingredientsPageAdapter
            isNestedScrollingEnabled = false
        }
    }

    private fun setData(recipe: Recipe)
    {
        binding?.apply {
            // Normalises case, e.g. "PASTA CARBONARA" becomes "pasta carbonara" and then "Pasta
            // carbonara".
            recipeTitle.text = recipe.title.lowercase().capitalize()

            // An empty image string hides both the image and its shadow and skips loading.
            val isImagePresent = recipe.image.isNotEmpty()
            recipeImage.isVisible = isImagePresent
            recipeImageShadow.isVisible = isImagePresent

            if (isImagePresent)
            {
                Glide.with(recipeImage)
                    .load(recipe.image)
                    .placeholder(R.drawable.image_recipe_placeholder_big)
                    .error(R.drawable.image_recipe_placeholder_big)
                    .into(recipeImage)
            }
            else
            {
                // Without an image, push the content below the top bar
                recipeImageContainer.setPadding(0, resources.getDimension(R.dimen.top_bar_size).toInt(), 0, 0)
            }
        }


        // A null or empty list becomes a single DataNotGiven row, passed true for preparation and
        // false for ingredients, so each list shows one row instead of nothing.
        preparationPageAdapter.setData(recipe.preparations.takeIf { !it.isNullOrEmpty() } ?: listOf(
                DataNotGiven(true)),
                                       false)
        ingredientsPageAdapter.setData(recipe.ingredients.takeIf { !it.isNullOrEmpty() } ?: listOf(
                DataNotGiven(false)),
                                       false)
    }

    override fun showTopBarBackIcon() = true

    /**
     * Posts BottomBarActions on the event bus and highlights the WIECEJ item; this runs from
     * onResume on every return to the page.
     */
    private fun disableBottomIcon() = Event.Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(
        BottomBarItems.WIECEJ)

    override fun onDestroyView()
    {
        super.onDestroyView()
        binding = null
    }
}
