/*
 * Binds HomeDataManager.fetchOffers as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchOffers: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchOffers
