/*
 * Binds HomeDataManager.fetchCurrentShop as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchCurrentShop: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchCurrentShop
