/*
 * Binds HomeDataManager.fetchBanners as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchBanners: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchBanners
