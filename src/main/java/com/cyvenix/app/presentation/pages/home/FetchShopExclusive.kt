/*
 * Binds HomeDataManager.fetchShopExclusive as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchShopExclusive: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchShopExclusive
