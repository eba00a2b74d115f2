/*
 * Binds HomeDataManager.fetchRecipes as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchRecipes: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchRecipes
