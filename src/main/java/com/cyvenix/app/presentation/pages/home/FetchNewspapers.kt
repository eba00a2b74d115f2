/*
 * Binds HomeDataManager.fetchNewspapers as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchNewspapers: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchNewspapers
