/*
 * Binds HomeDataManager.fetchProgressBar as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchProgressBar: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchProgressBar
