/*
 * Loads recipes through RecipesRepository, first running a sync when RecipesSyncGroupManager asks
 * for one, and turns the result into the list posted to `data`. Every list posted to `data` starts
 * with a `true` entry, followed by an in-progress marker, a failure marker, the recipes of the
 * chosen category, or an EmptyData placeholder. The constructor starts loading and registers
 * forever-observers on `enumCategory` and `recipes`, so any change to either re-runs refreshState
 * on a background thread.
 */
package com.cyvenix.app.presentation.pages.recipesPage

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.services.RecipesRepository
import com.cyvenix.app.functional.sync_managers.RecipesSyncGroupManager
import com.cyvenix.app.models.recipe.Recipe
import com.cyvenix.app.models.sync.EmptyData
import com.cyvenix.app.models.sync.SyncFailedData
import com.cyvenix.app.models.sync.SyncInProgressData
import com.obridex.mod.v2.core.IM
import com.obridex.mod.v2.core.verification.Conditions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class RecipesPageViewModel : BaseViewModel() {
    private var isInitialized = false

    var recipes: MutableLiveData<List<Recipe>> = MutableLiveData()
    val recipesRepository = RecipesRepository()
    var error = MutableLiveData<Throwable>()

    /**
     * Starts as just the leading `true` entry until a state or a recipe list is posted.
     */
    val data: MutableLiveData<List<Any>> = MutableLiveData(listOf(true))
    val enumCategory: MutableLiveData<RecipesMenuItems> = MutableLiveData(RecipesMenuItems.ALL)

    /**
     * Set to true each time refreshState posts a new list.
     */
    var listInvalidated: Boolean = true

    init {
        // The repository is queried here and again by refreshRecipes, either directly or after a
        // successful sync.
        getRecipes()
        refreshRecipes()
        // `enumCategory` already holds ALL, so this call runs refreshState at once; `recipes` is
        // still null then, so that run returns early.
        enumCategory.observeForever(::refreshState)
        recipes.observeForever(::refreshState)
    }

    fun init(args: RecipesPageArgs) {
        // Repeat calls are ignored, so a category picked later through setCategory is not reset to
        // args.category.
        if (isInitialized) return
        isInitialized = true

        enumCategory.value = args.category
    }

    private fun refreshState(source: Any?) {
        IM.onBg {
            // An empty string keeps every recipe; otherwise a recipe is kept when its category
            // contains this text, e.g. "x" matches "x-y".
            val category = enumCategory.value?.category ?: ""
            // Until the recipes are read, the in-progress or failure state stays.
            val recipes = this.recipes.value ?: return@onBg

            // Falls back to the empty placeholder when nothing matches the category
            val categoryFiltered = recipes
                .filter { category.isEmpty() || it.category.contains(category) }
                .takeIf { Conditions.isNotNullOrEmpty(it) }

            listInvalidated = true
            // For example, two matches give [true, r1, r2], and no matches give [true, EmptyData].
            data.postValue(listOf(true) + (categoryFiltered ?: listOf(EmptyData())))
        }
    }

    // JVM name differs to avoid clashing with the getter of the recipes property
    @JvmName("loadRecipes")
    fun getRecipes() {
        // On error the recipes are cleared, so the failure state stays until they are read again.
        rxDisposer.add(
            recipesRepository.getRecipes()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        recipes.postValue(null)
                        setFailureState(it)
                    },
                    onSuccess = {
                        recipes.postValue(it ?: emptyList())
                    }
                )
        )
    }

    fun refreshRecipes() {
        setInProgressState()

        // If the sync fails, only the failure state is posted and no reload follows, so `recipes`
        // keeps whatever was loaded before.
        if (RecipesSyncGroupManager.shouldSyncData()) {
            RecipesSyncGroupManager.syncData({
                getRecipes()
            }, {
                setFailureState(it)
            })
        } else {
            getRecipes()
        }
    }

    private fun setInProgressState() {
        data.postValue(listOf(true, SyncInProgressData()))
    }

    fun setFailureState(it: Throwable) {
        data.postValue(listOf(true, SyncFailedData()))
    }

    fun setCategory(category: RecipesMenuItems) {
        // postValue can be called from any thread, and the change reaches refreshState later on
        // the main thread.
        enumCategory.postValue(category)
    }
}
