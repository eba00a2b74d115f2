/*
 * Shows the recipe list page. The category from the navigation arguments is handed to
 * RecipesPageViewModel, the view model's LiveData is observed, and each emission is pushed into
 * RecipesPageAdapter. Events from the adapter flow back: choosing a category goes to the view
 * model, a refresh request goes to refreshRecipes, and choosing a recipe navigates to its page.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package com.cyvenix.app.presentation.pages.recipesPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvenix.app.R
import com.cyvenix.app.base.BasePage
import com.cyvenix.app.base.BottomBarActions
import com.cyvenix.app.base.TopBarActions
import com.cyvenix.app.databinding.PageRecipesBinding
import com.cyvenix.app.functional.analitycs.AnalyticsDictionary
import com.cyvenix.app.functional.analitycs.AnalyticsManager
import com.cyvenix.app.presentation.main.bottom_bar.BottomBarItems
import com.obridex.mod.v2.events.Event

class RecipesPage : BasePage() {
  private val args: RecipesPageArgs by navArgs()
  /**
   * Nulled in onDestroyView, so code that uses it after the view is gone finds null instead of a
   * stale layout.
   */
  private var binding : PageRecipesBinding? = null
  private val adapterRecipes: RecipesPageAdapter by lazy { RecipesPageAdapter() }
  /**
   * Built lazily with a plain constructor, so a new instance is created with each new page
   * instance.
   */
  private val viewModel: RecipesPageViewModel by lazy { RecipesPageViewModel() }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = PageRecipesBinding.inflate(inflater, container, false)
    return binding?.root
  }

  /**
   * The bottom icon, the top bar title and the analytics current screen are set again on every
   * resume. The view event below is logged only once per view creation.
   */
  override fun onResume() {
    super.onResume()
    setBottomIcon()
    setTopBarTitle()
    AnalyticsManager.setCurrentScreen(AnalyticsDictionary.RECIPES_LIST)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    AnalyticsManager.logViewEvent(AnalyticsDictionary.RECIPES_LIST)

    // Called before the observers are registered, so the category from the arguments is in place
    // when data first arrives.
    viewModel.init(args)

    binding?.pageRecipesRecycler?.let { recycler->
      val lm = LinearLayoutManager(recycler.context).apply { reverseLayout = true; stackFromEnd = true }

      recycler.layoutManager = lm
      recycler.adapter = adapterRecipes
    }

    adapterRecipes.recipeChosenListener = {
      findNavController().navigate(RecipesPageDirections.toRecipePage(recipe = it))
    }

    // Refresh requests from the adapter go through refreshData to viewModel.refreshRecipes.
    adapterRecipes.refreshRecipesListener = this::refreshData
    adapterRecipes.categoryChanged = {
      viewModel.setCategory(it)
    }

    viewModel.enumCategory.observe(this.viewLifecycleOwner) {
      adapterRecipes.setSelectedCategory(it)
    }

    viewModel.data.observe(this.viewLifecycleOwner) {
      adapterRecipes.setDataForReversedLayout(it)
      // After the view model flags the list as invalidated, the view scrolls to the last adapter
      // index. The flag is then cleared, so later emissions keep the current scroll position.
      if(viewModel.listInvalidated) {
        binding?.pageRecipesRecycler?.scrollToPosition(adapterRecipes.data.size - 1)
        viewModel.listInvalidated = false
      }
    }
  }

  internal fun refreshData(){
    viewModel.refreshRecipes()
  }

  private fun setBottomIcon() {
    // Highlights the WIECEJ bottom bar item through Event.Bus by calling BottomBarActions.
    Event.Bus.post(BottomBarActions::class.java).highlightBottomBarIcon(BottomBarItems.WIECEJ)
  }

  private fun setTopBarTitle() {
    Event.Bus.post(TopBarActions::class.java).changeTitle(this.getString(R.string.recipes_page_title))
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  override fun showTopBarBackIcon(): Boolean = true

}
