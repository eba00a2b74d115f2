/*
 * Loads one recipe by id and exposes it through the recipe LiveData. getRecipeById subscribes on
 * the io scheduler and observes on the main thread. On success it posts the result, and it adds
 * the subscription to rxDisposer from BaseViewModel.
 */
package com.cyvenix.app.presentation.pages.recipePage

import androidx.lifecycle.MutableLiveData
import com.cyvenix.app.base.BaseViewModel
import com.cyvenix.app.functional.services.RecipesRepository
import com.cyvenix.app.models.recipe.Recipe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class RecipePageViewModel : BaseViewModel() {

    private val recipesRepository = RecipesRepository()

    /**
     * Each successful call replaces the held value, so observers see the recipe from whichever
     * request finished last.
     */
    var recipe = MutableLiveData<Recipe>()

    fun getRecipeById(id: Long) {
        recipesRepository.getRecipeByIdRx(id).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {},
                onSuccess = { recipe.postValue(it) }
            )
            .addTo(rxDisposer)
    }

}
