/*
 * Binds HomeDataManager.fetchGames as a suspend function value that takes the manager.
 */
package com.cyvenix.app.presentation.pages.home

internal val FetchGames: suspend (HomeDataManager) -> Unit = HomeDataManager::fetchGames
