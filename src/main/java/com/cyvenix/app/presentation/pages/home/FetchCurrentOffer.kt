/*
 * Binds HomeDataManager.fetchCurrentOffer as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchCurrentOffer: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchCurrentOffer
